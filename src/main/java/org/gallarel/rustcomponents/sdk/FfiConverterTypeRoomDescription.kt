/*
 * Serializes RoomDescription as seven fields in fixed order: roomId, four optional strings (name,
 * topic, alias, avatarUrl), joinedMembers as a ULong, and isWorldReadable as a boolean.
 * allocationSize sums each part's size so the buffer can be sized before write, and read consumes
 * the same sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomDescription: FfiConverterRustBuffer<RoomDescription> {
    /**
     * The four OptionalString reads are interchangeable by type, so their order must stay in step
     * with write and with the constructor's parameter order, or name, topic, alias and avatarUrl
     * would swap silently.
     */
    override fun read(buf: ByteBuffer): RoomDescription {
        return RoomDescription(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: RoomDescription) = (
            FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterOptionalString.allocationSize(value.`name`)
            + FfiConverterOptionalString.allocationSize(value.`topic`)
            + FfiConverterOptionalString.allocationSize(value.`alias`)
            + FfiConverterOptionalString.allocationSize(value.`avatarUrl`)
            + FfiConverterULong.allocationSize(value.`joinedMembers`)
            + FfiConverterBoolean.allocationSize(value.`isWorldReadable`)
    )

    override fun write(value: RoomDescription, buf: ByteBuffer) {
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterOptionalString.write(value.`name`, buf)
        FfiConverterOptionalString.write(value.`topic`, buf)
        FfiConverterOptionalString.write(value.`alias`, buf)
        FfiConverterOptionalString.write(value.`avatarUrl`, buf)
        FfiConverterULong.write(value.`joinedMembers`, buf)
        FfiConverterBoolean.write(value.`isWorldReadable`, buf)
    }
}
