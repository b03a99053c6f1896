/*
 * Serializes RoomInfo as nine fields in a fixed sequence: the id string, four optional strings,
 * two booleans, a Membership value and a ULong member count. read builds the record from that
 * sequence, allocationSize sums the per-field sizes, and write emits the fields in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomInfo: FfiConverterRustBuffer<RoomInfo> {
    /**
     * Arguments are passed positionally, so this order must match both write and RoomInfo's
     * constructor; the four optional strings and the two booleans share converters, so a swap
     * among them would compile and silently mix displayName, rawName, topic and avatarUrl, or
     * isDirect and isSpace.
     */
    override fun read(buf: ByteBuffer): RoomInfo {
        return RoomInfo(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeMembership.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: RoomInfo) = (
            FfiConverterString.allocationSize(value.`id`)
            + FfiConverterOptionalString.allocationSize(value.`displayName`)
            + FfiConverterOptionalString.allocationSize(value.`rawName`)
            + FfiConverterOptionalString.allocationSize(value.`topic`)
            + FfiConverterOptionalString.allocationSize(value.`avatarUrl`)
            + FfiConverterBoolean.allocationSize(value.`isDirect`)
            + FfiConverterBoolean.allocationSize(value.`isSpace`)
            + FfiConverterTypeMembership.allocationSize(value.`membership`)
            + FfiConverterULong.allocationSize(value.`joinedMembersCount`)
    )

    override fun write(value: RoomInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`displayName`, buf)
        FfiConverterOptionalString.write(value.`rawName`, buf)
        FfiConverterOptionalString.write(value.`topic`, buf)
        FfiConverterOptionalString.write(value.`avatarUrl`, buf)
        FfiConverterBoolean.write(value.`isDirect`, buf)
        FfiConverterBoolean.write(value.`isSpace`, buf)
        FfiConverterTypeMembership.write(value.`membership`, buf)
        FfiConverterULong.write(value.`joinedMembersCount`, buf)
    }
}
