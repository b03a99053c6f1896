/*
 * Encodes PresenceState as its ordinal plus one, in 4 bytes, so the first constant is 1 and
 * reordering the constants changes the encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePresenceState: FfiConverterRustBuffer<PresenceState> {
    override fun read(buf: ByteBuffer) = try {
        // An out-of-range tag, including 0, is rethrown below as a RuntimeException.
        PresenceState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PresenceState) = 4UL

    override fun write(value: PresenceState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
