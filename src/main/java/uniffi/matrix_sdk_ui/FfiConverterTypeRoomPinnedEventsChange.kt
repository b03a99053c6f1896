/*
 * Converts RoomPinnedEventsChange to and from a fixed 4-byte Int holding its ordinal plus one.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

public object FfiConverterTypeRoomPinnedEventsChange: FfiConverterRustBuffer<RoomPinnedEventsChange> {
    override fun read(buf: ByteBuffer): RoomPinnedEventsChange {
        return try {
            // Wire value 1 maps to index 0, while 0 or any value past the last constant throws.
            RoomPinnedEventsChange.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: RoomPinnedEventsChange): ULong = 4UL

    override fun write(value: RoomPinnedEventsChange, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
