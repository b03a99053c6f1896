package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomListService: FfiConverter<RoomListService, Long> {

    /**
     * Lowering sends the result of uniffiCloneHandle, not this instance's own handle.
     */
    override fun lower(value: RoomListService): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): RoomListService {
        // lift wraps the given handle in a new RoomListService and takes no clone of its own.
        return RoomListService(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RoomListService {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: RoomListService) = 8UL

    override fun write(value: RoomListService, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
