/*
 * Encodes a NotificationItemsRequest as its roomId string followed by its list of eventIds. read,
 * allocationSize and write visit the fields in that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNotificationItemsRequest: FfiConverterRustBuffer<NotificationItemsRequest> {
    override fun read(buf: ByteBuffer): NotificationItemsRequest {
        return NotificationItemsRequest(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The total is roomId's size plus whatever the sequence converter reports for eventIds,
     * including when the list is empty.
     */
    override fun allocationSize(value: NotificationItemsRequest) = (
            FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterSequenceString.allocationSize(value.`eventIds`)
    )

    override fun write(value: NotificationItemsRequest, buf: ByteBuffer) {
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterSequenceString.write(value.`eventIds`, buf)
    }
}
