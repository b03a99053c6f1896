/*
 * Encodes a TimelineDiff as a 4-byte Int tag from 1 to 11, followed by that variant's payload if
 * it has one. read switches on the tag, write emits the tag and then the payload, and
 * allocationSize adds 4 for the tag to the payload sizes. All three must agree on each tag number
 * and on the payload order. Single items travel as 8-byte handles through the TimelineItem
 * converter, and whole lists go through the sequence converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineDiff : FfiConverterRustBuffer<TimelineDiff>{
    /**
     * Any tag outside 1 to 11, including 0, throws a RuntimeException after the 4 tag bytes have
     * been consumed. A payload is read only when the tag names a variant that has one.
     */
    override fun read(buf: ByteBuffer): TimelineDiff {
        return when(buf.getInt()) {
            1 -> TimelineDiff.Append(
                FfiConverterSequenceTypeTimelineItem.read(buf),
                )
            // Clear, PopFront and PopBack carry no payload, so the bytes right after their tag
            // belong to whatever follows in the buffer.
            2 -> TimelineDiff.Clear
            3 -> TimelineDiff.PushFront(
                FfiConverterTypeTimelineItem.read(buf),
                )
            4 -> TimelineDiff.PushBack(
                FfiConverterTypeTimelineItem.read(buf),
                )
            5 -> TimelineDiff.PopFront
            6 -> TimelineDiff.PopBack
            // Insert and Set read the UInt index before the item, matching write. Reversing the
            // order on either side would read handle bytes as the index.
            7 -> TimelineDiff.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeTimelineItem.read(buf),
                )
            8 -> TimelineDiff.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeTimelineItem.read(buf),
                )
            9 -> TimelineDiff.Remove(
                FfiConverterUInt.read(buf),
                )
            10 -> TimelineDiff.Truncate(
                FfiConverterUInt.read(buf),
                )
            11 -> TimelineDiff.Reset(
                FfiConverterSequenceTypeTimelineItem.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For PushBack, the item converter reports 8, giving 4 + 8 = 12 bytes. Clear, PopFront and
     * PopBack stay at the 4-byte tag alone.
     */
    override fun allocationSize(value: TimelineDiff) = when(value) {
        is TimelineDiff.Append -> (
            4UL
            + FfiConverterSequenceTypeTimelineItem.allocationSize(value.`values`)
        )
        is TimelineDiff.Clear -> 4UL
        is TimelineDiff.PushFront -> (
            4UL
            + FfiConverterTypeTimelineItem.allocationSize(value.`value`)
        )
        is TimelineDiff.PushBack -> (
            4UL
            + FfiConverterTypeTimelineItem.allocationSize(value.`value`)
        )
        is TimelineDiff.PopFront -> 4UL
        is TimelineDiff.PopBack -> 4UL
        is TimelineDiff.Insert -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
            + FfiConverterTypeTimelineItem.allocationSize(value.`value`)
        )
        is TimelineDiff.Set -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
            + FfiConverterTypeTimelineItem.allocationSize(value.`value`)
        )
        is TimelineDiff.Remove -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
        )
        is TimelineDiff.Truncate -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`length`)
        )
        is TimelineDiff.Reset -> (
            4UL
            + FfiConverterSequenceTypeTimelineItem.allocationSize(value.`values`)
        )
    }

    /**
     * Each branch writes its tag first. The tag numbers must stay in step with read's table, so a
     * new variant needs the same new number in all three methods.
     */
    override fun write(value: TimelineDiff, buf: ByteBuffer) {
        when(value) {
            is TimelineDiff.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeTimelineItem.write(value.`values`, buf)
                Unit
            }
            is TimelineDiff.Clear -> {
                buf.putInt(2)
                Unit
            }
            is TimelineDiff.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
                Unit
            }
            is TimelineDiff.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
                Unit
            }
            is TimelineDiff.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is TimelineDiff.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is TimelineDiff.Insert -> {
                // For example, Insert at index 3 writes tag 7, then 3 through the UInt converter,
                // then the item's lowered 8-byte handle.
                buf.putInt(7)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
                Unit
            }
            is TimelineDiff.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
                Unit
            }
            is TimelineDiff.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.`index`, buf)
                Unit
            }
            is TimelineDiff.Truncate -> {
                // Truncate carries a length rather than an index but shares the UInt encoding with
                // Remove, so only the tag, 10 versus 9, tells the two apart.
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
                Unit
            }
            is TimelineDiff.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeTimelineItem.write(value.`values`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
