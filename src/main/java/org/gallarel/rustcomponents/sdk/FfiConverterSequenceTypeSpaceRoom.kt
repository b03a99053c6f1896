/*
 * Converts List<SpaceRoom> to and from a buffer as an Int count plus the elements, each handled by
 * FfiConverterTypeSpaceRoom in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSpaceRoom: FfiConverterRustBuffer<List<SpaceRoom>> {
    override fun read(buf: ByteBuffer): List<SpaceRoom> {
        val len = buf.getInt()
        return List<SpaceRoom>(len) {
            FfiConverterTypeSpaceRoom.read(buf)
        }
    }

    override fun allocationSize(value: List<SpaceRoom>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSpaceRoom.allocationSize(it) }.sum()
        // Example: two rooms of 10 and 12 bytes give 4 + 22 = 26.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceRoom>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpaceRoom.write(it, buf)
        }
    }
}
