/*
 * Serializes an optional RoomPowerLevels: write emits a leading flag byte and then delegates to
 * FfiConverterTypeRoomPowerLevels, while read consumes that flag before deciding whether to decode
 * anything.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRoomPowerLevels : FfiConverterRustBuffer<RoomPowerLevels?> {
    override fun read(buf: ByteBuffer): RoomPowerLevels? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoomPowerLevels.read(buf)
    }

    override fun allocationSize(value: RoomPowerLevels?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRoomPowerLevels.allocationSize(value)
        }
    }

    override fun write(
        value: RoomPowerLevels?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag must precede the payload because read checks it before delegating.
            buf.put(1)
            FfiConverterTypeRoomPowerLevels.write(value, buf)
        }
    }
}
