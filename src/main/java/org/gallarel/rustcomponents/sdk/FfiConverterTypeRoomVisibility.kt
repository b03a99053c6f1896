package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Public and Private are encoded as only a 4-byte tag. Custom adds a string after tag 3.
 */
public object FfiConverterTypeRoomVisibility: FfiConverterRustBuffer<RoomVisibility> {
    override fun read(buf: ByteBuffer): RoomVisibility {
        // Tags must match write: 1 is Public, 2 is Private, 3 is Custom. Any other value throws.
        return when(buf.getInt()) {
            1 -> RoomVisibility.Public
            2 -> RoomVisibility.Private
            3 -> RoomVisibility.Custom(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: RoomVisibility) = when(value) {
        is RoomVisibility.Public -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is RoomVisibility.Private -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is RoomVisibility.Custom -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL + FfiConverterString.allocationSize(value.value)
        )
    }

    override fun write(value: RoomVisibility, buf: ByteBuffer) {
        // The .let { } makes this when an expression, so a new variant without a branch fails to
        // build.
        when(value) {
            is RoomVisibility.Public -> {
                buf.putInt(1)
                Unit
            }
            is RoomVisibility.Private -> {
                buf.putInt(2)
                Unit
            }
            is RoomVisibility.Custom -> {
                // The string follows the tag, matching the order in which read consumes them.
                buf.putInt(3)
                FfiConverterString.write(value.value, buf)
                Unit
            }
        }.let { }
    }
}
