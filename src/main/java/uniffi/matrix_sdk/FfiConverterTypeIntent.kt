/*
 * Encodes Intent as a four-byte value equal to its ordinal plus one.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeIntent: FfiConverterRustBuffer<Intent> {
    override fun read(buf: ByteBuffer) = try {
        // A value of 0, or one past the last constant, falls outside the array and is reported
        // here.
        Intent.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Intent) = 4UL

    override fun write(value: Intent, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
