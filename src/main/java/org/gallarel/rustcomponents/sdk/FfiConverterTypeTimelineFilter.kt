/*
 * Encodes TimelineFilter as a 4-byte Int tag, 1 for All, 2 for OnlyMessage and 3 for EventFilter,
 * followed by the variant's payload. The event-filter payload uses a converter imported from the
 * uniffi.matrix_sdk_ui package, so its byte layout is defined there.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_ui.FfiConverterTypeTimelineEventFilter

public object FfiConverterTypeTimelineFilter : FfiConverterRustBuffer<TimelineFilter>{
    override fun read(buf: ByteBuffer): TimelineFilter {
        // Any other tag throws a RuntimeException. All has no payload, so reading it consumes only
        // the tag.
        return when(buf.getInt()) {
            1 -> TimelineFilter.All
            2 -> TimelineFilter.OnlyMessage(
                FfiConverterSequenceTypeRoomMessageEventMessageType.read(buf),
                )
            3 -> TimelineFilter.EventFilter(
                FfiConverterTypeTimelineEventFilter.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * All costs only its 4-byte tag. OnlyMessage also adds its message-type sequence, because
     * write always passes that sequence to its converter, even when it is empty.
     */
    override fun allocationSize(value: TimelineFilter) = when(value) {
        is TimelineFilter.All -> 4UL
        is TimelineFilter.OnlyMessage -> (
            4UL
            + FfiConverterSequenceTypeRoomMessageEventMessageType.allocationSize(value.`types`)
        )
        is TimelineFilter.EventFilter -> (
            4UL
            + FfiConverterTypeTimelineEventFilter.allocationSize(value.`filter`)
        )
    }

    override fun write(value: TimelineFilter, buf: ByteBuffer) {
        when(value) {
            is TimelineFilter.All -> {
                buf.putInt(1)
                Unit
            }
            is TimelineFilter.OnlyMessage -> {
                buf.putInt(2)
                FfiConverterSequenceTypeRoomMessageEventMessageType.write(value.`types`, buf)
                Unit
            }
            is TimelineFilter.EventFilter -> {
                buf.putInt(3)
                FfiConverterTypeTimelineEventFilter.write(value.`filter`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
