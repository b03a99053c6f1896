/*
 * Maps SlidingSyncMode to a 4-byte integer in a ByteBuffer and back: write stores the ordinal plus
 * one, and read subtracts one to index values().
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSlidingSyncMode: FfiConverterRustBuffer<SlidingSyncMode> {
    override fun read(buf: ByteBuffer) = try {
        // Wire values are 1-based: 1 is PAGING, so 0 or values above 3 throw.
        SlidingSyncMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SlidingSyncMode) = 4UL

    override fun write(value: SlidingSyncMode, buf: ByteBuffer) {
        // Enum declaration order defines the wire numbers, so reordering constants changes them.
        buf.putInt(value.ordinal + 1)
    }
}
