package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes the object as its 8-byte handle: lowered through uniffiCloneHandle, lifted through
 * the UniffiWithHandle constructor.
 */
public object FfiConverterTypeNotificationClient: FfiConverter<NotificationClient, Long> {
    override fun lower(value: NotificationClient): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): NotificationClient {
        return NotificationClient(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NotificationClient {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: NotificationClient) = 8UL

    override fun write(value: NotificationClient, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
