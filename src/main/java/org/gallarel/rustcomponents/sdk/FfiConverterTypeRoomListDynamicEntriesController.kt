/*
 * Converts RoomListDynamicEntriesController to and from its Long handle; write is putLong of lower
 * and read is getLong followed by lift, so both buffer paths reuse the direct conversions.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A RoomListDynamicEntriesController crosses as its Long handle, 8 bytes in a buffer.
 */
public object FfiConverterTypeRoomListDynamicEntriesController: FfiConverter<RoomListDynamicEntriesController, Long> {
    override fun lower(value: RoomListDynamicEntriesController): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Passes the UniffiWithHandle marker together with the received handle to the constructor,
     * taking no clone of its own.
     */
    override fun lift(value: Long): RoomListDynamicEntriesController {
        return RoomListDynamicEntriesController(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RoomListDynamicEntriesController) = 8UL

    override fun write(value: RoomListDynamicEntriesController, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
