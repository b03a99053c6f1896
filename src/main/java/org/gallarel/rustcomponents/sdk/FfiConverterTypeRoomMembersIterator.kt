/*
 * Passes a RoomMembersIterator as a single Long. lower takes that Long from uniffiCloneHandle,
 * lift wraps a Long in a new object through the UniffiWithHandle constructor, and read and write
 * move it as eight buffer bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomMembersIterator: FfiConverter<RoomMembersIterator, Long> {
    override fun lower(value: RoomMembersIterator): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomMembersIterator {
        return RoomMembersIterator(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RoomMembersIterator) = 8UL

    override fun write(value: RoomMembersIterator, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
