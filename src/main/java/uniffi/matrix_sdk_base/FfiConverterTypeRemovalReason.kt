/*
 * Converts RemovalReason as a 4-byte 1-based ordinal, so EXPIRED is 1 and REDACTED 2.
 */
package uniffi.matrix_sdk_base

import java.nio.ByteBuffer

public object FfiConverterTypeRemovalReason: FfiConverterRustBuffer<RemovalReason> {
    override fun read(buf: ByteBuffer): RemovalReason {
        return try {
            // Out-of-range tags, such as 0 or 3, index outside values() and are rethrown.
            RemovalReason.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: RemovalReason): ULong = 4UL

    override fun write(value: RemovalReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
