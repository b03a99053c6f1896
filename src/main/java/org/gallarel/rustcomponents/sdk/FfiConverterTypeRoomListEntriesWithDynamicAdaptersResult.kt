/*
 * Moves RoomListEntriesWithDynamicAdaptersResult across the boundary as a Long handle: lower
 * returns uniffiCloneHandle's result, lift wraps a handle in a new object, and read and write wrap
 * lift and lower around an 8-byte getLong or putLong.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A RoomListEntriesWithDynamicAdaptersResult crosses as its Long handle, 8 bytes in a buffer.
 */
public object FfiConverterTypeRoomListEntriesWithDynamicAdaptersResult: FfiConverter<RoomListEntriesWithDynamicAdaptersResult, Long> {
    override fun lower(value: RoomListEntriesWithDynamicAdaptersResult): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomListEntriesWithDynamicAdaptersResult {
        return RoomListEntriesWithDynamicAdaptersResult(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RoomListEntriesWithDynamicAdaptersResult) = 8UL

    override fun write(value: RoomListEntriesWithDynamicAdaptersResult, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
