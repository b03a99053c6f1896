/*
 * Adds null support to FfiConverterTypeFileInfo by placing one tag byte in front; read returns
 * null on a 0 tag and otherwise decodes a FileInfo from the next bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFileInfo: FfiConverterRustBuffer<FileInfo?> {
    override fun read(buf: ByteBuffer): FileInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFileInfo.read(buf)
    }

    override fun allocationSize(value: FileInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeFileInfo.allocationSize(value)
        }
    }

    override fun write(value: FileInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Present values always get tag 1 before their bytes.
            buf.put(1)
            FfiConverterTypeFileInfo.write(value, buf)
        }
    }
}
