/*
 * Encodes a SlidingSyncListLoadingState as a 4-byte int holding its ordinal plus one, and decodes
 * it back.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncListLoadingState: FfiConverterRustBuffer<SlidingSyncListLoadingState> {
    override fun read(buf: ByteBuffer): SlidingSyncListLoadingState {
        return try {
            // Codes start at 1, so 1 gives the first constant, and 0, negatives or too-large
            // values fall outside the array and are rethrown below.
            SlidingSyncListLoadingState.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: SlidingSyncListLoadingState) = 4UL

    override fun write(value: SlidingSyncListLoadingState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
