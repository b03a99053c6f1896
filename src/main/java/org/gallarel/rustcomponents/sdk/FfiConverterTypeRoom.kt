package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A Room crosses as its Long handle, 8 bytes in a buffer; lower hands over a clone of it.
 */
public object FfiConverterTypeRoom: FfiConverter<Room, Long> {
    override fun lower(value: Room): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Room {
        return Room(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: Room) = 8UL

    override fun write(value: Room, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
