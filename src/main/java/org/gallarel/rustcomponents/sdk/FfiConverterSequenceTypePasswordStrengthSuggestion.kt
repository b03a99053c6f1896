/*
 * Reads and writes a list of PasswordStrengthSuggestion in a byte buffer as an int count and then
 * the elements in order, with FfiConverterTypePasswordStrengthSuggestion encoding each one.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePasswordStrengthSuggestion: FfiConverterRustBuffer<List<PasswordStrengthSuggestion>> {
    override fun read(buf: ByteBuffer): List<PasswordStrengthSuggestion> {
        val len = buf.getInt()
        return List<PasswordStrengthSuggestion>(len) {
            FfiConverterTypePasswordStrengthSuggestion.read(buf)
        }
    }

    override fun allocationSize(value: List<PasswordStrengthSuggestion>): ULong {
        val sizeForLength = 4UL
        // The element sizes are summed as ULong, so the total matches the bytes that write
        // produces once the four bytes for the count are added.
        val sizeForItems = value.map { FfiConverterTypePasswordStrengthSuggestion.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PasswordStrengthSuggestion>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypePasswordStrengthSuggestion.write(it, buf)
        }
    }
}
