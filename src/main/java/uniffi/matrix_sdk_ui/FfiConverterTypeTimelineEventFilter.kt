/*
 * Encodes a TimelineEventFilter as a 4-byte tag, 1 for Include and 2 for Exclude, followed by its
 * condition list in the sequence format. Both variants have the same payload layout, so only the
 * tag tells them apart.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

object FfiConverterTypeTimelineEventFilter : FfiConverterRustBuffer<TimelineEventFilter> {
    /**
     * Any tag other than 1 or 2 throws instead of guessing a variant.
     */
    override fun read(buf: ByteBuffer): TimelineEventFilter = when (buf.getInt()) {
        1 -> TimelineEventFilter.Include(FfiConverterSequenceTypeTimelineEventCondition.read(buf))
        2 -> TimelineEventFilter.Exclude(FfiConverterSequenceTypeTimelineEventCondition.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * For example, an Include holding one ProfileChange condition takes 4 (tag) + 4 (count) + 4
     * (condition tag) = 12 bytes.
     */
    override fun allocationSize(value: TimelineEventFilter) = when (value) {
        is TimelineEventFilter.Include -> (
            4UL
                + FfiConverterSequenceTypeTimelineEventCondition.allocationSize(value.v1)
            )
        is TimelineEventFilter.Exclude -> (
            4UL
                + FfiConverterSequenceTypeTimelineEventCondition.allocationSize(value.v1)
            )
    }

    override fun write(value: TimelineEventFilter, buf: ByteBuffer) {
        when (value) {
            is TimelineEventFilter.Include -> {
                buf.putInt(1)
                FfiConverterSequenceTypeTimelineEventCondition.write(value.v1, buf)
            }
            is TimelineEventFilter.Exclude -> {
                buf.putInt(2)
                FfiConverterSequenceTypeTimelineEventCondition.write(value.v1, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
