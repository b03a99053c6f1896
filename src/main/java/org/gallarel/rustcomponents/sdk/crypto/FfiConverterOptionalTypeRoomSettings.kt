/*
 * Converts a nullable RoomSettings to and from a buffer, where a leading byte of 0 stands for null
 * and a 1 is followed by the RoomSettings encoding.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRoomSettings : FfiConverterRustBuffer<RoomSettings?> {
    override fun read(buf: ByteBuffer): RoomSettings? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoomSettings.read(buf)
    }

    override fun allocationSize(value: RoomSettings?): ULong {
        if (value == null) {
            return 1u
        } else {
            return 1u + FfiConverterTypeRoomSettings.allocationSize(value)
        }
    }

    override fun write(
        value: RoomSettings?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 before the settings keeps the layout read expects and the size
            // allocationSize reported.
            buf.put(1)
            FfiConverterTypeRoomSettings.write(value, buf)
        }
    }
}
