/*
 * Stores an ErrorReason inside a RustBuffer as a 4-byte Int holding its ordinal plus one, so
 * changing the constant order changes the encoding.
 */
package uniffi.matrix_sdk_contentscanner

import java.nio.ByteBuffer

public object FfiConverterTypeErrorReason: FfiConverterRustBuffer<ErrorReason> {
    override fun read(buf: ByteBuffer): ErrorReason {
        return try {
            // For example, 2 reads as DECRYPTION_FAILED, while 0 or 4 index outside values() and
            // become a RuntimeException.
            ErrorReason.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: ErrorReason): ULong = 4UL

    override fun write(value: ErrorReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
