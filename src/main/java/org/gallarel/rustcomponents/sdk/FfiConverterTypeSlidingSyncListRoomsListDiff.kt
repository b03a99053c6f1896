package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncListRoomsListDiff : FfiConverterRustBuffer<SlidingSyncListRoomsListDiff> {
    override fun read(buf: ByteBuffer): SlidingSyncListRoomsListDiff {
        // The leading Int is a 1-based variant tag that must match the numbers write emits. Any
        // other tag, including 0, throws below.
        return when (buf.getInt()) {
            1 -> SlidingSyncListRoomsListDiff.Append(
                FfiConverterSequenceTypeRoomListEntry.read(buf),
                )
            // Insert and Set read the index before the entry. Swapping that order on either side
            // would misparse everything after it in the buffer.
            2 -> SlidingSyncListRoomsListDiff.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeRoomListEntry.read(buf),
                )
            3 -> SlidingSyncListRoomsListDiff.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeRoomListEntry.read(buf),
                )
            4 -> SlidingSyncListRoomsListDiff.Remove(
                FfiConverterUInt.read(buf),
                )
            // PushBack and PushFront share an identical layout and differ only by tag, so a wrong
            // tag silently swaps which end receives the entry.
            5 -> SlidingSyncListRoomsListDiff.PushBack(
                FfiConverterTypeRoomListEntry.read(buf),
                )
            6 -> SlidingSyncListRoomsListDiff.PushFront(
                FfiConverterTypeRoomListEntry.read(buf),
                )
            // PopBack, PopFront and Clear carry no fields, so only the 4-byte tag is consumed
            // here.
            7 -> SlidingSyncListRoomsListDiff.PopBack
            8 -> SlidingSyncListRoomsListDiff.PopFront
            9 -> SlidingSyncListRoomsListDiff.Clear
            // Reset and Append share the same sequence payload and differ only by tag.
            10 -> SlidingSyncListRoomsListDiff.Reset(
                FfiConverterSequenceTypeRoomListEntry.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must equal the bytes write produces: the 4-byte tag plus each field's own size. For example,
     * PopFront is exactly 4, and Remove is 4 plus the UInt's size. An undercount would leave write
     * without room.
     */
    override fun allocationSize(value: SlidingSyncListRoomsListDiff) = when(value) {
        is SlidingSyncListRoomsListDiff.Append -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterSequenceTypeRoomListEntry.allocationSize(value.values)
        )
        is SlidingSyncListRoomsListDiff.Insert -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterUInt.allocationSize(value.index)
            + FfiConverterTypeRoomListEntry.allocationSize(value.value)
        )
        is SlidingSyncListRoomsListDiff.Set -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterUInt.allocationSize(value.index)
            + FfiConverterTypeRoomListEntry.allocationSize(value.value)
        )
        is SlidingSyncListRoomsListDiff.Remove -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterUInt.allocationSize(value.index)
        )
        is SlidingSyncListRoomsListDiff.PushBack -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterTypeRoomListEntry.allocationSize(value.value)
        )
        is SlidingSyncListRoomsListDiff.PushFront -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterTypeRoomListEntry.allocationSize(value.value)
        )
        is SlidingSyncListRoomsListDiff.PopBack -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is SlidingSyncListRoomsListDiff.PopFront -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is SlidingSyncListRoomsListDiff.Clear -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is SlidingSyncListRoomsListDiff.Reset -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterSequenceTypeRoomListEntry.allocationSize(value.values)
        )
    }

    /**
     * Each variant's tag and field order here must mirror read and allocationSize. A new variant
     * needs a new tag in all three, or the other side misreads the buffer.
     */
    override fun write(value: SlidingSyncListRoomsListDiff, buf: ByteBuffer) {
        when(value) {
            is SlidingSyncListRoomsListDiff.Append -> {
                buf.putInt(1)
                Unit
                FfiConverterSequenceTypeRoomListEntry.write(value.values, buf)
                Unit
            }
            is SlidingSyncListRoomsListDiff.Insert -> {
                buf.putInt(2)
                Unit
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeRoomListEntry.write(value.value, buf)
                Unit
            }
            is SlidingSyncListRoomsListDiff.Set -> {
                buf.putInt(3)
                Unit
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeRoomListEntry.write(value.value, buf)
                Unit
            }
            is SlidingSyncListRoomsListDiff.Remove -> {
                buf.putInt(4)
                Unit
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is SlidingSyncListRoomsListDiff.PushBack -> {
                buf.putInt(5)
                Unit
                FfiConverterTypeRoomListEntry.write(value.value, buf)
                Unit
            }
            is SlidingSyncListRoomsListDiff.PushFront -> {
                buf.putInt(6)
                Unit
                FfiConverterTypeRoomListEntry.write(value.value, buf)
                Unit
            }
            is SlidingSyncListRoomsListDiff.PopBack -> {
                buf.putInt(7)
                Unit
            }
            is SlidingSyncListRoomsListDiff.PopFront -> {
                buf.putInt(8)
                Unit
            }
            is SlidingSyncListRoomsListDiff.Clear -> {
                buf.putInt(9)
                Unit
            }
            is SlidingSyncListRoomsListDiff.Reset -> {
                buf.putInt(10)
                Unit
                FfiConverterSequenceTypeRoomListEntry.write(value.values, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
