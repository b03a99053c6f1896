/*
 * Encodes and decodes a List<StickyEventRemoval> as a 4-byte count followed by the elements in
 * order, each handled by FfiConverterTypeStickyEventRemoval, so read returns items in the order
 * write stored them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeStickyEventRemoval: FfiConverterRustBuffer<List<StickyEventRemoval>> {
    override fun read(buf: ByteBuffer): List<StickyEventRemoval> {
        val len = buf.getInt()
        // A negative count makes the List constructor throw IllegalArgumentException, while a
        // count of zero consumes only the 4-byte count.
        return List<StickyEventRemoval>(len) {
            FfiConverterTypeStickyEventRemoval.read(buf)
        }
    }

    override fun allocationSize(value: List<StickyEventRemoval>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeStickyEventRemoval.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<StickyEventRemoval>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeStickyEventRemoval.write(it, buf)
        }
    }
}
