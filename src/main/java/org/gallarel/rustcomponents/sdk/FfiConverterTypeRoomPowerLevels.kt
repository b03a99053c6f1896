/*
 * Passes a RoomPowerLevels as one Long. lower takes it from uniffiCloneHandle, lift wraps a Long
 * through the UniffiWithHandle constructor, and read and write move eight bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomPowerLevels: FfiConverter<RoomPowerLevels, Long> {
    override fun lower(value: RoomPowerLevels): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomPowerLevels {
        return RoomPowerLevels(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RoomPowerLevels) = 8UL

    override fun write(value: RoomPowerLevels, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
