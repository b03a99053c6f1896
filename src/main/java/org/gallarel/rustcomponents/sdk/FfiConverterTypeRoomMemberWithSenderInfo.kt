/*
 * Encodes a RoomMemberWithSenderInfo by handing its two fields, in a fixed order, to the member
 * converter and then to the optional-member converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomMemberWithSenderInfo: FfiConverterRustBuffer<RoomMemberWithSenderInfo> {
    override fun read(buf: ByteBuffer): RoomMemberWithSenderInfo {
        // The arguments are read by position, so roomMember comes first and senderInfo second, in
        // the same order write puts them into the buffer.
        return RoomMemberWithSenderInfo(
            FfiConverterTypeRoomMember.read(buf),
            FfiConverterOptionalTypeRoomMember.read(buf),
        )
    }

    override fun allocationSize(value: RoomMemberWithSenderInfo) = (
            FfiConverterTypeRoomMember.allocationSize(value.roomMember) +
            FfiConverterOptionalTypeRoomMember.allocationSize(value.senderInfo)
    )

    override fun write(value: RoomMemberWithSenderInfo, buf: ByteBuffer) {
        FfiConverterTypeRoomMember.write(value.roomMember, buf)
        FfiConverterOptionalTypeRoomMember.write(value.senderInfo, buf)
    }
}
