/*
 * Encodes a nullable Intent as a tag byte, 0 for null or 1 for present, followed by the Intent's
 * encoding when it is present.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeIntent: FfiConverterRustBuffer<Intent?> {
    override fun read(buf: ByteBuffer): Intent? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeIntent.read(buf)
    }

    override fun allocationSize(value: Intent?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeIntent.allocationSize(value)
        }
    }

    override fun write(value: Intent?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the Intent's four-byte value, because read checks the tag
            // first.
            buf.put(1)
            FfiConverterTypeIntent.write(value, buf)
        }
    }
}
