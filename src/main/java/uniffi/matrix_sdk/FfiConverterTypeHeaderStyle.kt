/*
 * Encodes HeaderStyle as a four-byte value equal to its ordinal plus one.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeHeaderStyle: FfiConverterRustBuffer<HeaderStyle> {
    override fun read(buf: ByteBuffer) = try {
        // A value of 1 selects the first constant. A value of 0 gives index -1 and is rejected
        // here.
        HeaderStyle.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: HeaderStyle) = 4UL

    override fun write(value: HeaderStyle, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
