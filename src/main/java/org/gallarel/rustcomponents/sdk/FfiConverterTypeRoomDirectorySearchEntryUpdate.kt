/*
 * Encodes each RoomDirectorySearchEntryUpdate variant as a 4-byte tag from 1 to 11 followed by
 * that variant's payload, and decodes it back. Payloads are room descriptions, lists of them, UInt
 * positions, or nothing for Clear, PopFront and PopBack. read, allocationSize and write must share
 * one tag numbering and one payload order per variant, and allocationSize lets a caller reserve
 * the exact buffer space before write.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomDirectorySearchEntryUpdate : FfiConverterRustBuffer<RoomDirectorySearchEntryUpdate>{
    /**
     * Reads the tag first, then only the payload that tag calls for; a tag outside 1 to 11 throws
     * a RuntimeException before anything more is consumed.
     */
    override fun read(buf: ByteBuffer): RoomDirectorySearchEntryUpdate {
        return when(buf.getInt()) {
            1 -> RoomDirectorySearchEntryUpdate.Append(
                FfiConverterSequenceTypeRoomDescription.read(buf),
                )
            // Clear carries no payload, so nothing past the tag is read; the same holds for
            // PopFront and PopBack.
            2 -> RoomDirectorySearchEntryUpdate.Clear
            3 -> RoomDirectorySearchEntryUpdate.PushFront(
                FfiConverterTypeRoomDescription.read(buf),
                )
            4 -> RoomDirectorySearchEntryUpdate.PushBack(
                FfiConverterTypeRoomDescription.read(buf),
                )
            5 -> RoomDirectorySearchEntryUpdate.PopFront
            6 -> RoomDirectorySearchEntryUpdate.PopBack
            // Insert reads the UInt index before the room description, matching the order write
            // puts them in; Set below uses the same layout.
            7 -> RoomDirectorySearchEntryUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeRoomDescription.read(buf),
                )
            8 -> RoomDirectorySearchEntryUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeRoomDescription.read(buf),
                )
            // Remove and Truncate each carry a single UInt, an index for Remove and a length for
            // Truncate.
            9 -> RoomDirectorySearchEntryUpdate.Remove(
                FfiConverterUInt.read(buf),
                )
            10 -> RoomDirectorySearchEntryUpdate.Truncate(
                FfiConverterUInt.read(buf),
                )
            11 -> RoomDirectorySearchEntryUpdate.Reset(
                FfiConverterSequenceTypeRoomDescription.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs a 4-byte tag plus its payload sizes; for example Clear is exactly 4
     * bytes, and Insert is 4 plus the UInt's size plus the description's size.
     */
    override fun allocationSize(value: RoomDirectorySearchEntryUpdate) = when(value) {
        is RoomDirectorySearchEntryUpdate.Append -> (
            4UL
            + FfiConverterSequenceTypeRoomDescription.allocationSize(value.`values`)
        )
        is RoomDirectorySearchEntryUpdate.Clear -> 4UL
        is RoomDirectorySearchEntryUpdate.PushFront -> (
            4UL
            + FfiConverterTypeRoomDescription.allocationSize(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.PushBack -> (
            4UL
            + FfiConverterTypeRoomDescription.allocationSize(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.PopFront -> 4UL
        is RoomDirectorySearchEntryUpdate.PopBack -> 4UL
        is RoomDirectorySearchEntryUpdate.Insert -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
            + FfiConverterTypeRoomDescription.allocationSize(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.Set -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
            + FfiConverterTypeRoomDescription.allocationSize(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.Remove -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
        )
        is RoomDirectorySearchEntryUpdate.Truncate -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`length`)
        )
        is RoomDirectorySearchEntryUpdate.Reset -> (
            4UL
            + FfiConverterSequenceTypeRoomDescription.allocationSize(value.`values`)
        )
    }

    /**
     * Writes the tag and then the payload fields in the same order read expects them.
     */
    override fun write(value: RoomDirectorySearchEntryUpdate, buf: ByteBuffer) {
        when(value) {
            is RoomDirectorySearchEntryUpdate.Append -> {
                // Tags here must equal the numbers read matches on; changing one side alone makes
                // read build a different variant or throw.
                buf.putInt(1)
                FfiConverterSequenceTypeRoomDescription.write(value.`values`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.Clear -> {
                buf.putInt(2)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.Insert -> {
                // Index first, then description, as read at tag 7 consumes them.
                buf.putInt(7)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.Remove -> {
                buf.putInt(9)
                // Only the index follows tag 9; allocationSize counts the same two parts.
                FfiConverterUInt.write(value.`index`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
                Unit
            }
            is RoomDirectorySearchEntryUpdate.Reset -> {
                // Reset shares Append's payload shape, a list of descriptions, and differs only by
                // its tag, 11 versus 1.
                buf.putInt(11)
                FfiConverterSequenceTypeRoomDescription.write(value.`values`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
