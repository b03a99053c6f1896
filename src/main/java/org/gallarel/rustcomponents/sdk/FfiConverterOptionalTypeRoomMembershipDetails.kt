/*
 * Converts an optional RoomMembershipDetails to and from a byte buffer using a one-byte presence
 * tag: 0 means null, and 1 is followed by the full encoding from
 * FfiConverterTypeRoomMembershipDetails.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeRoomMembershipDetails: FfiConverterRustBuffer<RoomMembershipDetails?> {
    override fun read(buf: ByteBuffer): RoomMembershipDetails? {
        // Only a zero tag means null; any other byte value is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoomMembershipDetails.read(buf)
    }

    override fun allocationSize(value: RoomMembershipDetails?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a present value whose inner encoding is N bytes takes N + 1 bytes.
            return 1UL + FfiConverterTypeRoomMembershipDetails.allocationSize(value)
        }
    }

    override fun write(value: RoomMembershipDetails?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRoomMembershipDetails.write(value, buf)
        }
    }
}
