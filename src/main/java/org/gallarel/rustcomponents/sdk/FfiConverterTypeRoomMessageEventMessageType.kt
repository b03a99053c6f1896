/*
 * Encodes a RoomMessageEventMessageType as a 4-byte Int equal to its ordinal plus one, so the
 * first constant is written as 1 and is read back at index 0.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomMessageEventMessageType: FfiConverterRustBuffer<RoomMessageEventMessageType> {
    /**
     * Reading 0, a negative number, or anything above the constant count gives an out-of-range
     * index, which is rethrown as a RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        RoomMessageEventMessageType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RoomMessageEventMessageType) = 4UL

    override fun write(value: RoomMessageEventMessageType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
