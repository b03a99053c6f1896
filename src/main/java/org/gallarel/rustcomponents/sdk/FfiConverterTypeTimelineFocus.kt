/*
 * Encodes TimelineFocus as a 4-byte Int tag followed by the variant's fields. Live carries one
 * Boolean; Event carries an event id, a UShort context count and a thread mode; Thread carries a
 * root event id; PinnedEvents carries nothing. read, allocationSize and write must use the same
 * tag numbers, 1 to 4, and the same field order within each variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_ui.FfiConverterTypeTimelineEventFocusThreadMode

public object FfiConverterTypeTimelineFocus : FfiConverterRustBuffer<TimelineFocus>{
    override fun read(buf: ByteBuffer): TimelineFocus {
        return when(buf.getInt()) {
            1 -> TimelineFocus.Live(
                FfiConverterBoolean.read(buf),
                )
            // Event's three fields are read in write's order: the id string, then the UShort
            // count, then the thread mode from the imported uniffi.matrix_sdk_ui converter.
            2 -> TimelineFocus.Event(
                FfiConverterString.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterTypeTimelineEventFocusThreadMode.read(buf),
                )
            3 -> TimelineFocus.Thread(
                FfiConverterString.read(buf),
                )
            4 -> TimelineFocus.PinnedEvents
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * PinnedEvents is the tag alone, 4 bytes, while Live is 4 plus the Boolean's size.
     */
    override fun allocationSize(value: TimelineFocus) = when(value) {
        is TimelineFocus.Live -> (
            4UL
            + FfiConverterBoolean.allocationSize(value.`hideThreadedEvents`)
        )
        is TimelineFocus.Event -> (
            4UL
            + FfiConverterString.allocationSize(value.`eventId`)
            + FfiConverterUShort.allocationSize(value.`numContextEvents`)
            + FfiConverterTypeTimelineEventFocusThreadMode.allocationSize(value.`threadMode`)
        )
        is TimelineFocus.Thread -> (
            4UL
            + FfiConverterString.allocationSize(value.`rootEventId`)
        )
        is TimelineFocus.PinnedEvents -> 4UL
    }

    override fun write(value: TimelineFocus, buf: ByteBuffer) {
        when(value) {
            is TimelineFocus.Live -> {
                buf.putInt(1)
                FfiConverterBoolean.write(value.`hideThreadedEvents`, buf)
                Unit
            }
            is TimelineFocus.Event -> {
                buf.putInt(2)
                FfiConverterString.write(value.`eventId`, buf)
                FfiConverterUShort.write(value.`numContextEvents`, buf)
                FfiConverterTypeTimelineEventFocusThreadMode.write(value.`threadMode`, buf)
                Unit
            }
            is TimelineFocus.Thread -> {
                // Thread writes tag 3 and a single string, so after the tag its layout differs
                // from Event's, even though both start with a string.
                buf.putInt(3)
                FfiConverterString.write(value.`rootEventId`, buf)
                Unit
            }
            is TimelineFocus.PinnedEvents -> {
                buf.putInt(4)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
