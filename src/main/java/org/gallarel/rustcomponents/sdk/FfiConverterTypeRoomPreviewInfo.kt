/*
 * Converts a RoomPreviewInfo record to and from a ByteBuffer by passing each of its thirteen
 * fields to that field's own converter, one after another. The byte layout holds no field names or
 * tags, so read, write and allocationSize must all use the same field order. allocationSize adds
 * up the field sizes so the caller can size the buffer before write fills it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomPreviewInfo: FfiConverterRustBuffer<RoomPreviewInfo> {
    override fun read(buf: ByteBuffer): RoomPreviewInfo {
        // Kotlin evaluates named arguments in the order they are written here, so each read takes
        // the next bytes in this top-to-bottom sequence. Reordering these lines changes which
        // bytes each field gets, even though the names still match.
        return RoomPreviewInfo(
            roomId = FfiConverterString.read(buf),
            canonicalAlias = FfiConverterOptionalString.read(buf),
            name = FfiConverterOptionalString.read(buf),
            topic = FfiConverterOptionalString.read(buf),
            avatarUrl = FfiConverterOptionalString.read(buf),
            numJoinedMembers = FfiConverterULong.read(buf),
            numActiveMembers = FfiConverterOptionalULong.read(buf),
            roomType = FfiConverterTypeRoomType.read(buf),
            isHistoryWorldReadable = FfiConverterOptionalBoolean.read(buf),
            membership = FfiConverterOptionalTypeMembership.read(buf),
            joinRule = FfiConverterOptionalTypeJoinRule.read(buf),
            isDirect = FfiConverterOptionalBoolean.read(buf),
            heroes = FfiConverterOptionalSequenceTypeRoomHero.read(buf),
        )
    }

    /**
     * The total is just the sum of the field sizes, since the fields sit back to back with nothing
     * added for the record itself.
     */
    override fun allocationSize(value: RoomPreviewInfo) = (
            FfiConverterString.allocationSize(value.roomId) +
            FfiConverterOptionalString.allocationSize(value.canonicalAlias) +
            FfiConverterOptionalString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.topic) +
            FfiConverterOptionalString.allocationSize(value.avatarUrl) +
            FfiConverterULong.allocationSize(value.numJoinedMembers) +
            FfiConverterOptionalULong.allocationSize(value.numActiveMembers) +
            FfiConverterTypeRoomType.allocationSize(value.roomType) +
            FfiConverterOptionalBoolean.allocationSize(value.isHistoryWorldReadable) +
            FfiConverterOptionalTypeMembership.allocationSize(value.membership) +
            FfiConverterOptionalTypeJoinRule.allocationSize(value.joinRule) +
            FfiConverterOptionalBoolean.allocationSize(value.isDirect) +
            FfiConverterOptionalSequenceTypeRoomHero.allocationSize(value.heroes)
    )

    /**
     * Each converter advances buf's position past the bytes it writes. The buffer needs at least
     * allocationSize(value) bytes remaining.
     */
    override fun write(value: RoomPreviewInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.roomId, buf)
        FfiConverterOptionalString.write(value.canonicalAlias, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterOptionalString.write(value.topic, buf)
        FfiConverterOptionalString.write(value.avatarUrl, buf)
        // numJoinedMembers uses the plain ULong converter, but numActiveMembers uses the optional
        // one, so read must pair them the same way.
        FfiConverterULong.write(value.numJoinedMembers, buf)
        FfiConverterOptionalULong.write(value.numActiveMembers, buf)
        // FfiConverterTypeRoomType writes a 4-byte variant tag here, followed by a string only for
        // the Custom variant.
        FfiConverterTypeRoomType.write(value.roomType, buf)
        FfiConverterOptionalBoolean.write(value.isHistoryWorldReadable, buf)
        FfiConverterOptionalTypeMembership.write(value.membership, buf)
        FfiConverterOptionalTypeJoinRule.write(value.joinRule, buf)
        FfiConverterOptionalBoolean.write(value.isDirect, buf)
        FfiConverterOptionalSequenceTypeRoomHero.write(value.heroes, buf)
    }
}
