/*
 * Round-trips a List<RoomDescription> through a buffer: an Int count, then each description via
 * FfiConverterTypeRoomDescription in order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRoomDescription: FfiConverterRustBuffer<List<RoomDescription>> {
    override fun read(buf: ByteBuffer): List<RoomDescription> {
        val len = buf.getInt()
        return List<RoomDescription>(len) {
            FfiConverterTypeRoomDescription.read(buf)
        }
    }

    override fun allocationSize(value: List<RoomDescription>): ULong {
        val sizeForLength = 4UL
        // Per-element sizes are summed, so the total tracks each description's own size; with
        // sizes 30 and 50 it is 4 + 80 = 84.
        val sizeForItems = value.map { FfiConverterTypeRoomDescription.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RoomDescription>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeRoomDescription.write(it, buf)
        }
    }
}
