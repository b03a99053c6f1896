/*
 * Encodes an optional ContentScanner as one tag byte, then the FfiConverterTypeContentScanner
 * bytes when the tag is nonzero. All three methods share this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeContentScanner: FfiConverterRustBuffer<ContentScanner?> {
    override fun read(buf: ByteBuffer): ContentScanner? {
        // Reading the tag advances the buffer, which places FfiConverterTypeContentScanner.read at
        // the start of the value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeContentScanner.read(buf)
    }

    override fun allocationSize(value: ContentScanner?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeContentScanner.allocationSize(value)
        }
    }

    override fun write(value: ContentScanner?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeContentScanner.write(value, buf)
        }
    }
}
