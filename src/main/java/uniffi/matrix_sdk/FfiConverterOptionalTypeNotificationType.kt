/*
 * Encodes a nullable NotificationType as a tag byte, 0 for null or 1 for present, followed by the
 * type's encoding only when a value is present.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeNotificationType: FfiConverterRustBuffer<NotificationType?> {
    override fun read(buf: ByteBuffer): NotificationType? {
        // A zero tag means no further bytes belong to this value, so the buffer position stays
        // just past the tag.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNotificationType.read(buf)
    }

    override fun allocationSize(value: NotificationType?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeNotificationType.allocationSize(value)
        }
    }

    override fun write(value: NotificationType?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNotificationType.write(value, buf)
        }
    }
}
