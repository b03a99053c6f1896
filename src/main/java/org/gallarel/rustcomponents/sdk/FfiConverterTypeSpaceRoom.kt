/*
 * Converts a SpaceRoom record to and from a byte buffer by passing each of its seventeen fields,
 * in one fixed order, through that field's own converter. No tag or field name is written, so the
 * layout is purely positional. read, allocationSize and write must list the fields in the same
 * order, or every field after the first mismatch is decoded from the wrong bytes. Nested enums,
 * optionals and sequences are handed to their own converters, so their inner layout is defined
 * there.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSpaceRoom: FfiConverterRustBuffer<SpaceRoom> {
    /**
     * Reads the fields in write's order and passes them to the SpaceRoom constructor by position,
     * so the constructor's parameter order must match this list as well.
     */
    override fun read(buf: ByteBuffer): SpaceRoom {
        return SpaceRoom(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeRoomType.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeJoinRule.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeMembership.read(buf),
            FfiConverterOptionalSequenceTypeRoomHero.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * Adds up each field's encoded size in the same order as write, so the total agrees with what
     * write emits. A field added to write but not here would make the total come out short.
     */
    override fun allocationSize(value: SpaceRoom) = (
            FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterOptionalString.allocationSize(value.`canonicalAlias`)
            + FfiConverterString.allocationSize(value.`displayName`)
            + FfiConverterOptionalString.allocationSize(value.`rawName`)
            + FfiConverterOptionalString.allocationSize(value.`topic`)
            + FfiConverterOptionalString.allocationSize(value.`avatarUrl`)
            + FfiConverterTypeRoomType.allocationSize(value.`roomType`)
            + FfiConverterULong.allocationSize(value.`numJoinedMembers`)
            + FfiConverterOptionalTypeJoinRule.allocationSize(value.`joinRule`)
            + FfiConverterOptionalBoolean.allocationSize(value.`worldReadable`)
            + FfiConverterBoolean.allocationSize(value.`guestCanJoin`)
            + FfiConverterOptionalBoolean.allocationSize(value.`isDirect`)
            + FfiConverterULong.allocationSize(value.`childrenCount`)
            + FfiConverterOptionalTypeMembership.allocationSize(value.`state`)
            + FfiConverterOptionalSequenceTypeRoomHero.allocationSize(value.`heroes`)
            + FfiConverterSequenceString.allocationSize(value.`via`)
            + FfiConverterOptionalBoolean.allocationSize(value.`isDm`)
    )

    override fun write(value: SpaceRoom, buf: ByteBuffer) {
        // roomId and displayName use the plain String converter, while the fields around them use
        // the optional one. Swapping lines here would change which converter reads which bytes.
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterOptionalString.write(value.`canonicalAlias`, buf)
        FfiConverterString.write(value.`displayName`, buf)
        FfiConverterOptionalString.write(value.`rawName`, buf)
        FfiConverterOptionalString.write(value.`topic`, buf)
        FfiConverterOptionalString.write(value.`avatarUrl`, buf)
        FfiConverterTypeRoomType.write(value.`roomType`, buf)
        FfiConverterULong.write(value.`numJoinedMembers`, buf)
        FfiConverterOptionalTypeJoinRule.write(value.`joinRule`, buf)
        FfiConverterOptionalBoolean.write(value.`worldReadable`, buf)
        // guestCanJoin is the only plain Boolean among optional booleans, so its encoding differs
        // from that of its neighbours and the positions cannot be swapped.
        FfiConverterBoolean.write(value.`guestCanJoin`, buf)
        FfiConverterOptionalBoolean.write(value.`isDirect`, buf)
        FfiConverterULong.write(value.`childrenCount`, buf)
        FfiConverterOptionalTypeMembership.write(value.`state`, buf)
        FfiConverterOptionalSequenceTypeRoomHero.write(value.`heroes`, buf)
        // via is a non-optional string sequence and is always passed to the sequence converter,
        // even when the list is empty.
        FfiConverterSequenceString.write(value.`via`, buf)
        FfiConverterOptionalBoolean.write(value.`isDm`, buf)
    }
}
