/*
 * Carries a ULong as a signed Long with the same bits; 8 bytes in a buffer.
 */
package uniffi.matrix_sdk_base

import java.nio.ByteBuffer

object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        // Reinterprets the bits: Long -1 lifts to ULong.MAX_VALUE, and lower reverses it.
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
