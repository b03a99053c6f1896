/*
 * Encodes IncludeThreads as a 4-byte Int equal to the ordinal plus one, so reordering the
 * constants changes their wire values.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeIncludeThreads: FfiConverterRustBuffer<IncludeThreads> {
    override fun read(buf: ByteBuffer) = try {
        // Tag 1 selects index 0; a tag of 0 or one past the last constant fails the index lookup
        // and is rewrapped.
        IncludeThreads.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: IncludeThreads) = 4UL

    override fun write(value: IncludeThreads, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
