/*
 * Encodes a list of TimelineEventCondition as a 4-byte element count followed by each element in
 * order. Each element is handled by FfiConverterTypeTimelineEventCondition.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTimelineEventCondition : FfiConverterRustBuffer<List<TimelineEventCondition>> {
    override fun read(buf: ByteBuffer): List<TimelineEventCondition> {
        // The count read here decides how many elements are decoded from the rest of the buffer.
        val len = buf.getInt()
        return List<TimelineEventCondition>(len) {
            FfiConverterTypeTimelineEventCondition.read(buf)
        }
    }

    override fun allocationSize(value: List<TimelineEventCondition>): ULong {
        // An empty list takes only these 4 bytes. For example, two ProfileChange items take 4 + 4
        // + 4 = 12 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeTimelineEventCondition.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TimelineEventCondition>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTimelineEventCondition.write(it, buf)
        }
    }
}
