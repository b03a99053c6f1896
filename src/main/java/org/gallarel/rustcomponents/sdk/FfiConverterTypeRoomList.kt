/*
 * Passes RoomList as a Long handle: lower sends the result of uniffiCloneHandle, lift wraps a
 * received handle in a new RoomList, and read and write carry it via getLong and putLong.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A RoomList crosses as its Long handle, 8 bytes in a buffer.
 */
public object FfiConverterTypeRoomList: FfiConverter<RoomList, Long> {
    override fun lower(value: RoomList): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomList {
        return RoomList(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RoomList) = 8UL

    override fun write(value: RoomList, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
