/*
 * Converts RoomListException variants to and from a 4-byte tag: 1 RoomNotFound, 2 InvalidRoomId, 3
 * SlidingSync, 4 Generic.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each variant is a 4-byte tag followed by its message string.
 */
public object FfiConverterTypeRoomListError : FfiConverterRustBuffer<RoomListException> {
    /**
     * Reads the tag, then a string that is passed to the matching variant's constructor; any other
     * tag throws a RuntimeException without reading further.
     */
    override fun read(buf: ByteBuffer): RoomListException {
        return when(buf.getInt()) {
            1 -> RoomListException.RoomNotFound(FfiConverterString.read(buf))
            2 -> RoomListException.InvalidRoomId(FfiConverterString.read(buf))
            3 -> RoomListException.SlidingSync(FfiConverterString.read(buf))
            4 -> RoomListException.Generic(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Counts only the 4-byte tag, which is everything write puts into the buffer.
     */
    override fun allocationSize(value: RoomListException): ULong {
        return 4UL
    }

    /**
     * Puts just the tag for the variant; these numbers must stay equal to those read switches on.
     */
    override fun write(value: RoomListException, buf: ByteBuffer) {
        when(value) {
            is RoomListException.RoomNotFound -> {
                buf.putInt(1)
                Unit
            }
            is RoomListException.InvalidRoomId -> {
                buf.putInt(2)
                Unit
            }
            is RoomListException.SlidingSync -> {
                buf.putInt(3)
                Unit
            }
            is RoomListException.Generic -> {
                buf.putInt(4)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
