/*
 * Stores RoomListFilterCategory in a RustBuffer as a four-byte, one-based ordinal, so ordinal 0 is
 * written as 1. Any read that indexes outside the constants is rethrown as RuntimeException.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeRoomListFilterCategory: FfiConverterRustBuffer<RoomListFilterCategory> {
    override fun read(buf: ByteBuffer) = try {
        RoomListFilterCategory.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RoomListFilterCategory) = 4UL
    override fun write(value: RoomListFilterCategory, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
