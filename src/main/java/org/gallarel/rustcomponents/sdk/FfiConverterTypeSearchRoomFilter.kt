/*
 * Encodes a SearchRoomFilter as a 4-byte Int holding its ordinal plus one, so the first entry is
 * written as 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchRoomFilter: FfiConverterRustBuffer<SearchRoomFilter> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 gives index -1, and a value above the entry count overshoots the array; both
        // are rethrown as a RuntimeException.
        SearchRoomFilter.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SearchRoomFilter) = 4UL

    override fun write(value: SearchRoomFilter, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
