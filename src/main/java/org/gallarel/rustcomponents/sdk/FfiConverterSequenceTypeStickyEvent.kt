/*
 * Encodes and decodes a List<StickyEvent> as a 4-byte element count followed by each element in
 * list order, with FfiConverterTypeStickyEvent handling each element.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeStickyEvent: FfiConverterRustBuffer<List<StickyEvent>> {
    override fun read(buf: ByteBuffer): List<StickyEvent> {
        val len = buf.getInt()
        return List<StickyEvent>(len) {
            FfiConverterTypeStickyEvent.read(buf)
        }
    }

    override fun allocationSize(value: List<StickyEvent>): ULong {
        val sizeForLength = 4UL
        // For two events sized 10 and 12 bytes, this gives 4 + 22 = 26.
        val sizeForItems = value.map { FfiConverterTypeStickyEvent.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<StickyEvent>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeStickyEvent.write(it, buf)
        }
    }
}
