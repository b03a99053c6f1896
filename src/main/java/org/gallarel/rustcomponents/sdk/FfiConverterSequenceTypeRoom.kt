/*
 * Lists of Room pass through FfiConverterTypeRoom one element at a time after an Int count, and
 * are read and written in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Encodes a list of rooms as a 4-byte count followed by each room's 8-byte handle.
 */
public object FfiConverterSequenceTypeRoom : FfiConverterRustBuffer<List<Room>> {
    override fun read(buf: ByteBuffer): List<Room> {
        val len = buf.getInt()
        // An empty list reads only the count and makes no element reads.
        return List<Room>(len) {
            FfiConverterTypeRoom.read(buf)
        }
    }

    override fun allocationSize(value: List<Room>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeRoom.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Room>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeRoom.write(it, buf)
        }
    }
}
