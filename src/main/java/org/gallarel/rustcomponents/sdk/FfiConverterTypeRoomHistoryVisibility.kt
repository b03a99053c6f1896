/*
 * Converts RoomHistoryVisibility as a 4-byte Int tag: 1 Invited, 2 Joined, 3 Shared, 4
 * WorldReadable, 5 Custom. Only Custom is followed by a payload, its string value; the other four
 * variants are the tag alone. All three methods must use this same numbering.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomHistoryVisibility: FfiConverterRustBuffer<RoomHistoryVisibility> {
    override fun read(buf: ByteBuffer): RoomHistoryVisibility {
        // Any tag outside 1..5 throws RuntimeException.
        return when(buf.getInt()) {
            1 -> RoomHistoryVisibility.Invited
            2 -> RoomHistoryVisibility.Joined
            3 -> RoomHistoryVisibility.Shared
            4 -> RoomHistoryVisibility.WorldReadable
            5 -> RoomHistoryVisibility.Custom(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The fieldless variants add 0UL, so each takes 4 bytes. Custom takes 4 plus
     * FfiConverterString.allocationSize of its value.
     */
    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: RoomHistoryVisibility) = 4UL + when(value) {
        is RoomHistoryVisibility.Invited -> {
             0UL
        }
        is RoomHistoryVisibility.Joined -> {
             0UL
        }
        is RoomHistoryVisibility.Shared -> {
             0UL
        }
        is RoomHistoryVisibility.WorldReadable -> {
             0UL
        }
        is RoomHistoryVisibility.Custom -> {
                FfiConverterString.allocationSize(value.`value`)
        }
    }

    override fun write(value: RoomHistoryVisibility, buf: ByteBuffer) {
        when(value) {
            is RoomHistoryVisibility.Invited -> {
                buf.putInt(1)
                Unit
            }
            is RoomHistoryVisibility.Joined -> {
                buf.putInt(2)
                Unit
            }
            is RoomHistoryVisibility.Shared -> {
                buf.putInt(3)
                Unit
            }
            is RoomHistoryVisibility.WorldReadable -> {
                buf.putInt(4)
                Unit
            }
            is RoomHistoryVisibility.Custom -> {
                // Tag 5 goes first so that read's branch 5 finds the string immediately after it.
                buf.putInt(5)
                FfiConverterString.write(value.`value`, buf)
                Unit
            }
        }
    }
}
