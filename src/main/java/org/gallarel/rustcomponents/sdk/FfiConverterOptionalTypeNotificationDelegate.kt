/*
 * Encodes a nullable NotificationDelegate in a byte buffer as a one-byte tag, 0 for null and 1 for
 * present. A present value's own encoding follows the tag. read, allocationSize and write must all
 * agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeNotificationDelegate: FfiConverterRustBuffer<NotificationDelegate?> {
    override fun read(buf: ByteBuffer): NotificationDelegate? {
        // Any nonzero tag byte is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNotificationDelegate.read(buf)
    }

    override fun allocationSize(value: NotificationDelegate?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeNotificationDelegate.allocationSize(value)
        }
    }

    override fun write(value: NotificationDelegate?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNotificationDelegate.write(value, buf)
        }
    }
}
