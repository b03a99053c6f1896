/*
 * Encodes each TimelineEventCondition variant as a 4-byte tag from 1 to 5, followed by that
 * variant's payload, if it has one. read, allocationSize and write must agree on the tag numbers
 * and on each branch's payload converter, or the buffer will be misread.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeTimelineEventType

object FfiConverterTypeTimelineEventCondition : FfiConverterRustBuffer<TimelineEventCondition> {
    /**
     * A tag outside 1 to 5 throws a RuntimeException instead of producing a variant.
     */
    override fun read(buf: ByteBuffer): TimelineEventCondition = when (buf.getInt()) {
        // The event-type payload comes right after the tag and is decoded by the ruma_events
        // converter.
        1 -> TimelineEventCondition.EventType(FfiConverterTypeTimelineEventType.read(buf))
        2 -> TimelineEventCondition.MembershipChange(FfiConverterTypeMembershipChangeFilter.read(buf))
        3 -> TimelineEventCondition.ProfileChange
        4 -> TimelineEventCondition.AnyCustomMessageLikeEvent
        5 -> TimelineEventCondition.AnyCustomStateEvent
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * The size is the 4-byte tag plus the payload's own size. ProfileChange,
     * AnyCustomMessageLikeEvent and AnyCustomStateEvent take exactly 4 bytes.
     */
    override fun allocationSize(value: TimelineEventCondition) = when (value) {
        is TimelineEventCondition.EventType -> (
            4UL
                + FfiConverterTypeTimelineEventType.allocationSize(value.v1)
            )
        is TimelineEventCondition.MembershipChange -> (
            4UL
                + FfiConverterTypeMembershipChangeFilter.allocationSize(value.v1)
            )
        is TimelineEventCondition.ProfileChange -> (
            4UL
            )
        is TimelineEventCondition.AnyCustomMessageLikeEvent -> (
            4UL
            )
        is TimelineEventCondition.AnyCustomStateEvent -> (
            4UL
            )
    }

    override fun write(value: TimelineEventCondition, buf: ByteBuffer) {
        // Each branch writes its tag first, because read chooses the variant from the tag before
        // it decodes any payload.
        when (value) {
            is TimelineEventCondition.EventType -> {
                buf.putInt(1)
                FfiConverterTypeTimelineEventType.write(value.v1, buf)
            }
            is TimelineEventCondition.MembershipChange -> {
                buf.putInt(2)
                FfiConverterTypeMembershipChangeFilter.write(value.v1, buf)
            }
            is TimelineEventCondition.ProfileChange -> {
                buf.putInt(3)
            }
            is TimelineEventCondition.AnyCustomMessageLikeEvent -> {
                buf.putInt(4)
            }
            is TimelineEventCondition.AnyCustomStateEvent -> {
                buf.putInt(5)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
