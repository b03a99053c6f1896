/*
 * Converts RoomMessageLikeEvent to and from a byte buffer as six fields in a fixed order: event
 * type, event id, sender, timestamp, content JSON and optional encryption info. read, write and
 * allocationSize each walk this same sequence, and the event type goes through the converter from
 * the ruma_events package.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType

public object FfiConverterTypeRoomMessageLikeEvent: FfiConverterRustBuffer<RoomMessageLikeEvent> {
    /**
     * The constructor arguments are positional, so the parameter order must match the write order
     * below. eventId and sender are adjacent strings, so swapping them would raise no error but
     * would mix up the two values.
     */
    override fun read(buf: ByteBuffer): RoomMessageLikeEvent = RoomMessageLikeEvent(
        FfiConverterTypeMessageLikeEventType.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalTypeEventEncryptionInfo.read(buf),
    )

    override fun allocationSize(value: RoomMessageLikeEvent): ULong {
        return FfiConverterTypeMessageLikeEventType.allocationSize(value.`eventType`) +
        FfiConverterString.allocationSize(value.`eventId`) +
        FfiConverterString.allocationSize(value.`sender`) +
        FfiConverterULong.allocationSize(value.`timestamp`) +
        FfiConverterString.allocationSize(value.`contentJson`) +
        FfiConverterOptionalTypeEventEncryptionInfo.allocationSize(value.`encryptionInfo`)
    }

    override fun write(value: RoomMessageLikeEvent, buf: ByteBuffer) {
        FfiConverterTypeMessageLikeEventType.write(value.`eventType`, buf)
        FfiConverterString.write(value.`eventId`, buf)
        FfiConverterString.write(value.`sender`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
        FfiConverterString.write(value.`contentJson`, buf)
        FfiConverterOptionalTypeEventEncryptionInfo.write(value.`encryptionInfo`, buf)
    }
}
