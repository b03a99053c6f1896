/*
 * Converts RoomMemberRole to and from a 4-byte Int inside a RustBuffer, with lift and lower
 * inherited from FfiConverterRustBuffer.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomMemberRole: FfiConverterRustBuffer<RoomMemberRole> {
    /**
     * Values are 1-based ordinals. A 0 or anything past the last constant raises RuntimeException.
     */
    override fun read(buf: ByteBuffer): RoomMemberRole {
        return try {
            // Subtracting 1 turns the wire value back into a zero-based index, so the first
            // constant travels as 1.
            RoomMemberRole.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: RoomMemberRole): ULong = 4UL

    override fun write(value: RoomMemberRole, buf: ByteBuffer) {
        // This must stay the inverse of read, ordinal plus one.
        buf.putInt(value.ordinal + 1)
    }
}
