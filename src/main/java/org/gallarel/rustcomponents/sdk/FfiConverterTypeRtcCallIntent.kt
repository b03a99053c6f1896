/*
 * Encodes RtcCallIntent as one 4-byte Int holding its ordinal plus one, and decodes it by
 * subtracting one to index values().
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRtcCallIntent: FfiConverterRustBuffer<RtcCallIntent> {
    override fun read(buf: ByteBuffer) = try {
        // An out-of-range Int, such as 0, gives index -1, which is rethrown as RuntimeException.
        RtcCallIntent.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RtcCallIntent) = 4UL

    override fun write(value: RtcCallIntent, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
