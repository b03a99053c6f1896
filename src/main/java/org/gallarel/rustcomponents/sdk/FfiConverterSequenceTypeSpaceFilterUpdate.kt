/*
 * Encodes a list of SpaceFilterUpdate values as a four-byte element count followed by each element
 * in list order, handing every element to FfiConverterTypeSpaceFilterUpdate; read, write and
 * allocationSize must agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSpaceFilterUpdate: FfiConverterRustBuffer<List<SpaceFilterUpdate>> {
    override fun read(buf: ByteBuffer): List<SpaceFilterUpdate> {
        val len = buf.getInt()
        return List<SpaceFilterUpdate>(len) {
            FfiConverterTypeSpaceFilterUpdate.read(buf)
        }
    }

    override fun allocationSize(value: List<SpaceFilterUpdate>): ULong {
        val sizeForLength = 4UL
        // An empty list needs only the 4-byte count.
        val sizeForItems = value.map { FfiConverterTypeSpaceFilterUpdate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceFilterUpdate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpaceFilterUpdate.write(it, buf)
        }
    }
}
