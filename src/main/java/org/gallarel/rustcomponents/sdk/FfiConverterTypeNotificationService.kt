/*
 * Converts NotificationService objects to and from native pointers, both directly through lower
 * and lift and as 8-byte values in a ByteBuffer through read and write.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeNotificationService: FfiConverter<NotificationService, Pointer> {

    override fun lower(value: NotificationService): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): NotificationService {
        return NotificationService(value)
    }

    override fun read(buf: ByteBuffer): NotificationService {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Matches the fixed 8 bytes that read and write use for one pointer.
     */
    override fun allocationSize(value: NotificationService) = 8UL

    override fun write(value: NotificationService, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
