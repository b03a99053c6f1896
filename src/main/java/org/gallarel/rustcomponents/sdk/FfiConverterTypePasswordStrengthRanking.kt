/*
 * Maps each PasswordStrengthRanking to a 4-byte Int equal to its ordinal plus one, so the first
 * constant travels as 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthRanking: FfiConverterRustBuffer<PasswordStrengthRanking> {
    override fun read(buf: ByteBuffer) = try {
        // Out-of-range Ints, including 0, fail the index and are rethrown below.
        PasswordStrengthRanking.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PasswordStrengthRanking) = 4UL

    override fun write(value: PasswordStrengthRanking, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
