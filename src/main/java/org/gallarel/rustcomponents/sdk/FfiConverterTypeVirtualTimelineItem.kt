/*
 * Serializes the VirtualTimelineItem variants as a 4-byte Int tag followed by any payload: 1 is
 * DateDivider with its ts, 2 is ReadMarker and 3 is TimelineStart. read switches on the tag,
 * allocationSize adds 4 bytes for it, and write emits the same numbers.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeVirtualTimelineItem : FfiConverterRustBuffer<VirtualTimelineItem> {
    override fun read(buf: ByteBuffer): VirtualTimelineItem {
        // Any other tag throws, because the remaining bytes cannot be interpreted.
        return when(buf.getInt()) {
            1 -> VirtualTimelineItem.DateDivider(
                FfiConverterULong.read(buf),
                )
            2 -> VirtualTimelineItem.ReadMarker
            3 -> VirtualTimelineItem.TimelineStart
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, a ReadMarker needs only its 4-byte tag, while a DateDivider needs 4 plus the
     * size of its ULong timestamp.
     */
    override fun allocationSize(value: VirtualTimelineItem) = when(value) {
        is VirtualTimelineItem.DateDivider -> {
            (
                4UL + 
                FfiConverterULong.allocationSize(value.ts)
            )
        }
        is VirtualTimelineItem.ReadMarker -> {
            4UL
        }
        is VirtualTimelineItem.TimelineStart -> {
            4UL
        }
    }

    override fun write(value: VirtualTimelineItem, buf: ByteBuffer) {
        when(value) {
            is VirtualTimelineItem.DateDivider -> {
                buf.putInt(1)
                FfiConverterULong.write(value.ts, buf)
                Unit
            }
            is VirtualTimelineItem.ReadMarker -> {
                buf.putInt(2)
                Unit
            }
            is VirtualTimelineItem.TimelineStart -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression which ensures exhaustivity */ }
    }
}
