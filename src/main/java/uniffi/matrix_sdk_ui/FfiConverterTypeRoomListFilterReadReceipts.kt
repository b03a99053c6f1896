/*
 * Writes RoomListFilterReadReceipts as a 4-byte int equal to its ordinal plus one, and reads by
 * subtracting one. An incoming 0 or an oversized value becomes a RuntimeException.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeRoomListFilterReadReceipts: FfiConverterRustBuffer<RoomListFilterReadReceipts> {
    override fun read(buf: ByteBuffer) = try {
        RoomListFilterReadReceipts.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RoomListFilterReadReceipts) = 4UL
    override fun write(value: RoomListFilterReadReceipts, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
