/*
 * Reads and writes an optional MediaUploadProgress as a tag byte, where 0 means null and 1 means
 * an inner encoding follows; allocationSize reports the tag plus the inner size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMediaUploadProgress: FfiConverterRustBuffer<MediaUploadProgress?> {
    override fun read(buf: ByteBuffer): MediaUploadProgress? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMediaUploadProgress.read(buf)
    }

    override fun allocationSize(value: MediaUploadProgress?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMediaUploadProgress.allocationSize(value)
        }
    }

    override fun write(value: MediaUploadProgress?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must precede the inner bytes, in the order read expects.
            buf.put(1)
            FfiConverterTypeMediaUploadProgress.write(value, buf)
        }
    }
}
