/*
 * Serializes RoomMember as seven fields in order: userId, optional displayName and avatarUrl, a
 * MembershipState, isNameAmbiguous, a PowerLevel, and isIgnored. read, allocationSize and write
 * walk this same sequence, with allocationSize giving write's exact byte count.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomMember: FfiConverterRustBuffer<RoomMember> {
    /**
     * The record is built positionally, so this read order must match RoomMember's constructor;
     * the two optional strings and the two booleans each share a converter, so swapping them would
     * compile and mix values up.
     */
    override fun read(buf: ByteBuffer): RoomMember {
        return RoomMember(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeMembershipState.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypePowerLevel.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: RoomMember) = (
            FfiConverterString.allocationSize(value.`userId`)
            + FfiConverterOptionalString.allocationSize(value.`displayName`)
            + FfiConverterOptionalString.allocationSize(value.`avatarUrl`)
            + FfiConverterTypeMembershipState.allocationSize(value.`membership`)
            + FfiConverterBoolean.allocationSize(value.`isNameAmbiguous`)
            + FfiConverterTypePowerLevel.allocationSize(value.`powerLevel`)
            + FfiConverterBoolean.allocationSize(value.`isIgnored`)
    )

    override fun write(value: RoomMember, buf: ByteBuffer) {
        FfiConverterString.write(value.`userId`, buf)
        FfiConverterOptionalString.write(value.`displayName`, buf)
        FfiConverterOptionalString.write(value.`avatarUrl`, buf)
        FfiConverterTypeMembershipState.write(value.`membership`, buf)
        FfiConverterBoolean.write(value.`isNameAmbiguous`, buf)
        FfiConverterTypePowerLevel.write(value.`powerLevel`, buf)
        FfiConverterBoolean.write(value.`isIgnored`, buf)
    }
}
