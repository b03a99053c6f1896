/*
 * Adds null support to the MediaPreviews encoding with a one-byte prefix; reading checks the
 * prefix before delegating, and sizing adds one byte to the inner size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMediaPreviews: FfiConverterRustBuffer<MediaPreviews?> {
    override fun read(buf: ByteBuffer): MediaPreviews? {
        // A zero byte yields null without reading any further bytes of the buffer.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMediaPreviews.read(buf)
    }

    override fun allocationSize(value: MediaPreviews?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMediaPreviews.allocationSize(value)
        }
    }

    override fun write(value: MediaPreviews?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMediaPreviews.write(value, buf)
        }
    }
}
