/*
 * Converts KeyDerivationAlgorithm constants to and from a 4-byte Int in a ByteBuffer, where each
 * constant is stored as its ordinal plus one.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeKeyDerivationAlgorithm: FfiConverterRustBuffer<KeyDerivationAlgorithm> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 gives index -1, and a number past the last constant overflows the array, so
        // both end in the catch below.
        KeyDerivationAlgorithm.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: KeyDerivationAlgorithm) = 4UL

    override fun write(value: KeyDerivationAlgorithm, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
