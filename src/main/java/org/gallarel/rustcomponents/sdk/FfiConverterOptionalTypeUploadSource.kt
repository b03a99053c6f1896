/*
 * Writes a nullable UploadSource as a presence byte and, when non-null, the
 * FfiConverterTypeUploadSource bytes, and read reverses this by returning null when the byte is
 * zero.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUploadSource: FfiConverterRustBuffer<UploadSource?> {
    override fun read(buf: ByteBuffer): UploadSource? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUploadSource.read(buf)
    }

    override fun allocationSize(value: UploadSource?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeUploadSource.allocationSize(value)
        }
    }

    override fun write(value: UploadSource?, buf: ByteBuffer) {
        if (value == null) {
            // Null writes the flag alone, which matches the size of 1 from allocationSize.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUploadSource.write(value, buf)
        }
    }
}
