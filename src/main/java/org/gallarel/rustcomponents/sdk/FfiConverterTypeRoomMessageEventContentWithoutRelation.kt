/*
 * Passes a RoomMessageEventContentWithoutRelation as one Long. lower gets it from
 * uniffiCloneHandle, and lift rebuilds an object from it with the UniffiWithHandle constructor.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomMessageEventContentWithoutRelation: FfiConverter<RoomMessageEventContentWithoutRelation, Long> {
    override fun lower(value: RoomMessageEventContentWithoutRelation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomMessageEventContentWithoutRelation {
        return RoomMessageEventContentWithoutRelation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * The size is fixed at 8 for every value, because write puts exactly one Long.
     */
    override fun allocationSize(value: RoomMessageEventContentWithoutRelation) = 8UL

    override fun write(value: RoomMessageEventContentWithoutRelation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
