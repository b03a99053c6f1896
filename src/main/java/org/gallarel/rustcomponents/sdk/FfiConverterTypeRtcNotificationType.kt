/*
 * Encodes RtcNotificationType as one 4-byte Int equal to its ordinal plus one, and decodes it by
 * subtracting one to index values().
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRtcNotificationType: FfiConverterRustBuffer<RtcNotificationType> {
    override fun read(buf: ByteBuffer) = try {
        // An out-of-range Int, such as 0, is rethrown as RuntimeException.
        RtcNotificationType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RtcNotificationType) = 4UL

    override fun write(value: RtcNotificationType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
