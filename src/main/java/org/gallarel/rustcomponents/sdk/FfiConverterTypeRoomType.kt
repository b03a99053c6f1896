package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Room and Space are encoded as a bare 4-byte tag. Custom is tag 3 followed by its string.
 */
public object FfiConverterTypeRoomType: FfiConverterRustBuffer<RoomType> {
    override fun read(buf: ByteBuffer): RoomType {
        // Tags must match write: 1 is Room, 2 is Space, 3 is Custom. Only tag 3 reads further
        // bytes.
        return when(buf.getInt()) {
            1 -> RoomType.Room
            2 -> RoomType.Space
            3 -> RoomType.Custom(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: RoomType) = when(value) {
        is RoomType.Room -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is RoomType.Space -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is RoomType.Custom -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL + FfiConverterString.allocationSize(value.value)
        )
    }

    override fun write(value: RoomType, buf: ByteBuffer) {
        // The .let { } forces this when to cover every variant.
        when(value) {
            is RoomType.Room -> {
                buf.putInt(1)
                Unit
            }
            is RoomType.Space -> {
                buf.putInt(2)
                Unit
            }
            is RoomType.Custom -> {
                // The tag goes first so that read knows a string follows.
                buf.putInt(3)
                FfiConverterString.write(value.value, buf)
                Unit
            }
        }.let { }
    }
}
