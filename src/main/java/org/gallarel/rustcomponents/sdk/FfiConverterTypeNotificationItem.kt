/*
 * Encodes a NotificationItem as seven fields back to back, with no tag: eventId, senderId,
 * optional senderDisplayName, roomDisplayName, optional body, and the optional isNoisy and
 * hasMention flags. read, allocationSize and write must keep this one order. The fields carry no
 * names, so swapping two strings would be misread without any error.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNotificationItem: FfiConverterRustBuffer<NotificationItem> {
    override fun read(buf: ByteBuffer): NotificationItem {
        // The constructor arguments are positional, so its parameter order must line up with this
        // read order: two required strings, then an optional string, a required string, an
        // optional string and two optional booleans.
        return NotificationItem(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    override fun allocationSize(value: NotificationItem) = (
            FfiConverterString.allocationSize(value.`eventId`)
            + FfiConverterString.allocationSize(value.`senderId`)
            + FfiConverterOptionalString.allocationSize(value.`senderDisplayName`)
            + FfiConverterString.allocationSize(value.`roomDisplayName`)
            + FfiConverterOptionalString.allocationSize(value.`body`)
            + FfiConverterOptionalBoolean.allocationSize(value.`isNoisy`)
            + FfiConverterOptionalBoolean.allocationSize(value.`hasMention`)
    )

    override fun write(value: NotificationItem, buf: ByteBuffer) {
        FfiConverterString.write(value.`eventId`, buf)
        FfiConverterString.write(value.`senderId`, buf)
        FfiConverterOptionalString.write(value.`senderDisplayName`, buf)
        FfiConverterString.write(value.`roomDisplayName`, buf)
        FfiConverterOptionalString.write(value.`body`, buf)
        FfiConverterOptionalBoolean.write(value.`isNoisy`, buf)
        FfiConverterOptionalBoolean.write(value.`hasMention`, buf)
    }
}
