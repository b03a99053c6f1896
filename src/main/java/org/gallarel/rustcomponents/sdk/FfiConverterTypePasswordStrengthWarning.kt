/*
 * Writes a PasswordStrengthWarning as its ordinal plus one in a 4-byte Int and reads it back by
 * index, so the third constant travels as 3.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthWarning: FfiConverterRustBuffer<PasswordStrengthWarning> {
    override fun read(buf: ByteBuffer) = try {
        // Any Int outside 1 to the constant count is rethrown as a RuntimeException.
        PasswordStrengthWarning.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PasswordStrengthWarning) = 4UL

    override fun write(value: PasswordStrengthWarning, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
