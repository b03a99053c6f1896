/*
 * Encodes a list of LiveLocationShareUpdate values to and from a byte buffer as a 4-byte count
 * followed by each element in list order, with FfiConverterTypeLiveLocationShareUpdate handling
 * every element.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLiveLocationShareUpdate: FfiConverterRustBuffer<List<LiveLocationShareUpdate>> {
    override fun read(buf: ByteBuffer): List<LiveLocationShareUpdate> {
        // The count must be read before any element, since the elements follow it directly in the
        // buffer.
        val len = buf.getInt()
        return List<LiveLocationShareUpdate>(len) {
            FfiConverterTypeLiveLocationShareUpdate.read(buf)
        }
    }

    override fun allocationSize(value: List<LiveLocationShareUpdate>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLiveLocationShareUpdate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LiveLocationShareUpdate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLiveLocationShareUpdate.write(it, buf)
        }
    }
}
