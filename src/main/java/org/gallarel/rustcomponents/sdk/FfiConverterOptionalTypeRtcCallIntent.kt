/*
 * Handles nullable RtcCallIntent values using a single marker byte ahead of the payload that
 * FfiConverterTypeRtcCallIntent produces and consumes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRtcCallIntent : FfiConverterRustBuffer<RtcCallIntent?> {
    override fun read(buf: ByteBuffer): RtcCallIntent? {
        // Zero marks absence, and no further bytes are read for this value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRtcCallIntent.read(buf)
    }

    override fun allocationSize(value: RtcCallIntent?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra 1 accounts for the marker byte; a null takes exactly one byte in total.
            return 1UL + FfiConverterTypeRtcCallIntent.allocationSize(value)
        }
    }

    override fun write(
        value: RtcCallIntent?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRtcCallIntent.write(value, buf)
        }
    }
}
