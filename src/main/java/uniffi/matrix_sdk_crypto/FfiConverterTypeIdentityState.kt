/*
 * Encodes IdentityState as a 4-byte integer holding its ordinal plus one, so the first constant is
 * stored as 1.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeIdentityState: FfiConverterRustBuffer<IdentityState> {
    override fun read(buf: ByteBuffer): IdentityState {
        return try {
    // Reading 0 or a number above the constant count throws.
    IdentityState.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
}
    }

    override fun allocationSize(value: IdentityState): ULong = 4UL

    override fun write(value: IdentityState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
