package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSpaceRoomList: FfiConverter<SpaceRoomList, Long> {

    /**
     * Lowering sends the result of uniffiCloneHandle, not this instance's own handle.
     */
    override fun lower(value: SpaceRoomList): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): SpaceRoomList {
        // lift wraps the given handle in a new SpaceRoomList and takes no clone of its own.
        return SpaceRoomList(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SpaceRoomList {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SpaceRoomList) = 8UL

    override fun write(value: SpaceRoomList, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
