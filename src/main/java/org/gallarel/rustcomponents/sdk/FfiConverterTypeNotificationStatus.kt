/*
 * Encodes NotificationStatus as a 4-byte tag. Tag 1 is Event, which is followed by a
 * NotificationItem. Tags 2 (EventNotFound) and 3 (EventFilteredOut) carry nothing more. read,
 * allocationSize and write must keep these numbers in step.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNotificationStatus : FfiConverterRustBuffer<NotificationStatus>{
    override fun read(buf: ByteBuffer): NotificationStatus {
        // A tag outside 1 to 3 throws, and by then the tag bytes are already consumed.
        return when(buf.getInt()) {
            1 -> NotificationStatus.Event(
                FfiConverterTypeNotificationItem.read(buf),
                )
            2 -> NotificationStatus.EventNotFound
            3 -> NotificationStatus.EventFilteredOut
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Event needs 4 bytes plus the item's size. The two empty variants need exactly 4.
     */
    override fun allocationSize(value: NotificationStatus) = when(value) {
        is NotificationStatus.Event -> (
            4UL
            + FfiConverterTypeNotificationItem.allocationSize(value.`item`)
        )
        is NotificationStatus.EventNotFound -> 4UL
        is NotificationStatus.EventFilteredOut -> 4UL
    }

    override fun write(value: NotificationStatus, buf: ByteBuffer) {
        when(value) {
            is NotificationStatus.Event -> {
                // The tag goes before the item so that read can pick the variant before decoding
                // any payload.
                buf.putInt(1)
                FfiConverterTypeNotificationItem.write(value.`item`, buf)
                Unit
            }
            is NotificationStatus.EventNotFound -> {
                buf.putInt(2)
                Unit
            }
            is NotificationStatus.EventFilteredOut -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
