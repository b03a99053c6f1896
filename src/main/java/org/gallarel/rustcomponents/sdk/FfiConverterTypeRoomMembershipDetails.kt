/*
 * Encodes RoomMembershipDetails as its two fields written back to back, with no tag or length of
 * its own.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeRoomMembershipDetails: FfiConverterRustBuffer<RoomMembershipDetails> {
    override fun read(buf: ByteBuffer): RoomMembershipDetails {
        // Fields are read in the same order that write emits them: own member first, then the
        // optional sender, so the two methods must change together.
        return RoomMembershipDetails(
            FfiConverterTypeRoomMember.read(buf),
            FfiConverterOptionalTypeRoomMember.read(buf),
            )
    }

    /**
     * The size is the plain sum of both field encodings, because nothing else is written.
     */
    override fun allocationSize(value: RoomMembershipDetails): ULong = (
            FfiConverterTypeRoomMember.allocationSize(value.`ownRoomMember`) +
            FfiConverterOptionalTypeRoomMember.allocationSize(value.`senderRoomMember`)
    )

    override fun write(value: RoomMembershipDetails, buf: ByteBuffer) {
        FfiConverterTypeRoomMember.write(value.`ownRoomMember`, buf)
        FfiConverterOptionalTypeRoomMember.write(value.`senderRoomMember`, buf)
    }
}
