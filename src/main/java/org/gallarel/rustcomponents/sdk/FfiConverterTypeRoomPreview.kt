/*
 * Passes a RoomPreview as one Long. lower takes it from uniffiCloneHandle, lift wraps a Long
 * through the UniffiWithHandle constructor, and read and write move that Long as eight bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomPreview: FfiConverter<RoomPreview, Long> {
    override fun lower(value: RoomPreview): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomPreview {
        return RoomPreview(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RoomPreview) = 8UL

    override fun write(value: RoomPreview, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
