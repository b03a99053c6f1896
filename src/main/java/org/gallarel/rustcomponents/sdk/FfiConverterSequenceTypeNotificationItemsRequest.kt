/*
 * Serializes a list of NotificationItemsRequest as an int length prefix plus each element written
 * by FfiConverterTypeNotificationItemsRequest, and allocationSize must agree with what write puts
 * into the buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeNotificationItemsRequest: FfiConverterRustBuffer<List<NotificationItemsRequest>> {
    override fun read(buf: ByteBuffer): List<NotificationItemsRequest> {
        val len = buf.getInt()
        // Elements are read one after another, each call advancing the buffer position, and a
        // negative count makes the List constructor throw.
        return List<NotificationItemsRequest>(len) {
            FfiConverterTypeNotificationItemsRequest.read(buf)
        }
    }

    override fun allocationSize(value: List<NotificationItemsRequest>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeNotificationItemsRequest.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<NotificationItemsRequest>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeNotificationItemsRequest.write(it, buf)
        }
    }
}
