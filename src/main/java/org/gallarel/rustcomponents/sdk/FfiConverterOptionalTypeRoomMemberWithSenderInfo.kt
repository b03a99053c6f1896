/*
 * Encodes a nullable RoomMemberWithSenderInfo as a one-byte presence tag followed, when present,
 * by the value's own encoding from FfiConverterTypeRoomMemberWithSenderInfo. read, write and
 * allocationSize must agree on this layout, so the tag always comes first.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRoomMemberWithSenderInfo : FfiConverterRustBuffer<RoomMemberWithSenderInfo?> {
    override fun read(buf: ByteBuffer): RoomMemberWithSenderInfo? {
        // Any nonzero tag counts as present, although write only ever emits 0 or 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoomMemberWithSenderInfo.read(buf)
    }

    override fun allocationSize(value: RoomMemberWithSenderInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRoomMemberWithSenderInfo.allocationSize(value)
        }
    }

    override fun write(
        value: RoomMemberWithSenderInfo?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRoomMemberWithSenderInfo.write(value, buf)
        }
    }
}
