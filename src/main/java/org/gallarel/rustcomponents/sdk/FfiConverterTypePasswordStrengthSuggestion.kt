/*
 * Encodes each PasswordStrengthSuggestion as a 4-byte Int holding its ordinal plus one, and
 * decodes it by subtracting one to index values().
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthSuggestion: FfiConverterRustBuffer<PasswordStrengthSuggestion> {
    override fun read(buf: ByteBuffer) = try {
        // A 0 becomes index -1, which raises IndexOutOfBoundsException and is rethrown.
        PasswordStrengthSuggestion.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PasswordStrengthSuggestion) = 4UL

    override fun write(value: PasswordStrengthSuggestion, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
