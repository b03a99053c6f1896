package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes the object as its 8-byte handle: lowered through uniffiCloneHandle, lifted through
 * the UniffiWithHandle constructor.
 */
public object FfiConverterTypeNotificationSettings: FfiConverter<NotificationSettings, Long> {
    override fun lower(value: NotificationSettings): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): NotificationSettings {
        return NotificationSettings(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NotificationSettings {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: NotificationSettings) = 8UL

    override fun write(value: NotificationSettings, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
