/*
 * Encodes RoomLoadSettings as a 4-byte tag, 1 for All and 2 for One, with One followed by its
 * roomId string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomLoadSettings : FfiConverterRustBuffer<RoomLoadSettings>{
    override fun read(buf: ByteBuffer): RoomLoadSettings {
        // A tag other than 1 or 2 throws a RuntimeException; for tag 1 nothing more is read.
        return when(buf.getInt()) {
            1 -> RoomLoadSettings.All
            2 -> RoomLoadSettings.One(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * All needs only its tag, 4 bytes; One adds the string's size to those 4.
     */
    override fun allocationSize(value: RoomLoadSettings) = when(value) {
        is RoomLoadSettings.All -> 4UL
        is RoomLoadSettings.One -> (
            4UL
            + FfiConverterString.allocationSize(value.`roomId`)
        )
    }

    override fun write(value: RoomLoadSettings, buf: ByteBuffer) {
        when(value) {
            is RoomLoadSettings.All -> {
                buf.putInt(1)
                Unit
            }
            is RoomLoadSettings.One -> {
                // Tag, then roomId, the order read consumes at tag 2.
                buf.putInt(2)
                FfiConverterString.write(value.`roomId`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
