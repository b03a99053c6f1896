/*
 * Encodes the MatrixId variants as a 4-byte Int tag from 1 to 5, followed by that variant's
 * strings. read switches on the tag, allocationSize adds 4 for the tag plus the size of each
 * string, and write emits the tag and then the strings. All three must agree on the tag number and
 * field order for every variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMatrixId : FfiConverterRustBuffer<MatrixId>{
    override fun read(buf: ByteBuffer): MatrixId {
        // Tags 1 to 3 carry one string, and tags 4 and 5 carry two. Any other tag, including 0,
        // throws instead of guessing a variant.
        return when(buf.getInt()) {
            1 -> MatrixId.Room(
                FfiConverterString.read(buf),
                )
            2 -> MatrixId.RoomAlias(
                FfiConverterString.read(buf),
                )
            3 -> MatrixId.User(
                FfiConverterString.read(buf),
                )
            // roomId is read before eventId, which matches write for tag 4. Both are strings, so
            // swapping the order would not fail but would exchange the two values.
            4 -> MatrixId.EventOnRoomId(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            5 -> MatrixId.EventOnRoomAlias(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, an EventOnRoomId takes 4 bytes for the tag plus whatever FfiConverterString
     * reports for roomId and for eventId.
     */
    override fun allocationSize(value: MatrixId) = when(value) {
        is MatrixId.Room -> (
            4UL
            + FfiConverterString.allocationSize(value.`id`)
        )
        is MatrixId.RoomAlias -> (
            4UL
            + FfiConverterString.allocationSize(value.`alias`)
        )
        is MatrixId.User -> (
            4UL
            + FfiConverterString.allocationSize(value.`id`)
        )
        is MatrixId.EventOnRoomId -> (
            4UL
            + FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterString.allocationSize(value.`eventId`)
        )
        is MatrixId.EventOnRoomAlias -> (
            4UL
            + FfiConverterString.allocationSize(value.`alias`)
            + FfiConverterString.allocationSize(value.`eventId`)
        )
    }

    override fun write(value: MatrixId, buf: ByteBuffer) {
        // Each branch ends in Unit, so the when yields a single type for the trailing let.
        when(value) {
            is MatrixId.Room -> {
                buf.putInt(1)
                FfiConverterString.write(value.`id`, buf)
                Unit
            }
            is MatrixId.RoomAlias -> {
                buf.putInt(2)
                FfiConverterString.write(value.`alias`, buf)
                Unit
            }
            is MatrixId.User -> {
                buf.putInt(3)
                FfiConverterString.write(value.`id`, buf)
                Unit
            }
            is MatrixId.EventOnRoomId -> {
                buf.putInt(4)
                FfiConverterString.write(value.`roomId`, buf)
                FfiConverterString.write(value.`eventId`, buf)
                Unit
            }
            is MatrixId.EventOnRoomAlias -> {
                buf.putInt(5)
                FfiConverterString.write(value.`alias`, buf)
                FfiConverterString.write(value.`eventId`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
