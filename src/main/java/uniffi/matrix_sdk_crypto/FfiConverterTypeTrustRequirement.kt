/*
 * Stores TrustRequirement as a 4-byte integer set to its ordinal plus one, and read subtracts one
 * to index values().
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeTrustRequirement: FfiConverterRustBuffer<TrustRequirement> {
    override fun read(buf: ByteBuffer): TrustRequirement {
        return try {
    // For example, 2 yields the second constant, while 0 yields index -1 and throws.
    TrustRequirement.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
}
    }

    override fun allocationSize(value: TrustRequirement): ULong = 4UL

    override fun write(value: TrustRequirement, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
