/*
 * Encodes a SlidingSyncVersion as a 4-byte Int equal to its ordinal plus one, so the first
 * constant is written as 1. Read subtracts one before indexing values().
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncVersion : FfiConverterRustBuffer<SlidingSyncVersion> {
    override fun read(buf: ByteBuffer) = try {
        // An Int of 0 gives index -1, which throws and is rethrown below.
        SlidingSyncVersion.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SlidingSyncVersion) = 4UL

    override fun write(value: SlidingSyncVersion, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
