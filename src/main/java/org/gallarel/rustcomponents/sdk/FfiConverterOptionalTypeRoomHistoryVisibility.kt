/*
 * Carries an optional RoomHistoryVisibility in the buffer as a tag byte, 0 for none and 1 for
 * some, followed in the second case by the inner converter's encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRoomHistoryVisibility: FfiConverterRustBuffer<RoomHistoryVisibility?> {
    override fun read(buf: ByteBuffer): RoomHistoryVisibility? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoomHistoryVisibility.read(buf)
    }

    override fun allocationSize(value: RoomHistoryVisibility?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRoomHistoryVisibility.allocationSize(value)
        }
    }

    override fun write(value: RoomHistoryVisibility?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 lets read tell this case apart from null before it calls the inner read.
            buf.put(1)
            FfiConverterTypeRoomHistoryVisibility.write(value, buf)
        }
    }
}
