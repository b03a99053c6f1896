/*
 * Serializes a list of RoomMessageEventMessageType values to and from a ByteBuffer as a 4-byte
 * element count followed by each element in list order, using
 * FfiConverterTypeRoomMessageEventMessageType for each one.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRoomMessageEventMessageType : FfiConverterRustBuffer<List<RoomMessageEventMessageType>> {
    override fun read(buf: ByteBuffer): List<RoomMessageEventMessageType> {
        val len = buf.getInt()
        return List<RoomMessageEventMessageType>(len) {
            FfiConverterTypeRoomMessageEventMessageType.read(buf)
        }
    }

    override fun allocationSize(value: List<RoomMessageEventMessageType>): ULong {
        // The 4 bytes cover the Int count that write puts first, so the total matches what write
        // emits.
        val sizeForLength = 4uL
        val sizeForItems = value.sumOf { FfiConverterTypeRoomMessageEventMessageType.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RoomMessageEventMessageType>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRoomMessageEventMessageType.write(it, buf)
        }
    }
}
