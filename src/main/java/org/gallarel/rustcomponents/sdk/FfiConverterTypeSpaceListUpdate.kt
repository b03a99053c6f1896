package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSpaceListUpdate : FfiConverterRustBuffer<SpaceListUpdate> {
    override fun read(buf: ByteBuffer): SpaceListUpdate {
        // The leading Int selects the variant. Tags 1 to 11 must match the ones write emits, or a
        // buffer decodes as the wrong variant and every later byte is misread.
        return when (buf.getInt()) {
            1 -> SpaceListUpdate.Append(
                FfiConverterSequenceTypeSpaceRoom.read(buf)
                )
            // Clear, PopFront and PopBack have no fields, so only the 4-byte tag is consumed.
            2 -> SpaceListUpdate.Clear
            3 -> SpaceListUpdate.PushFront(
                FfiConverterTypeSpaceRoom.read(buf)
                )
            4 -> SpaceListUpdate.PushBack(
                FfiConverterTypeSpaceRoom.read(buf)
                )
            5 -> SpaceListUpdate.PopFront
            6 -> SpaceListUpdate.PopBack
            // The index is read before the room because write puts it first. Swapping these reads
            // would shift all following fields. Set (tag 8) uses the same layout.
            7 -> SpaceListUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSpaceRoom.read(buf)
                )
            8 -> SpaceListUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSpaceRoom.read(buf)
                )
            9 -> SpaceListUpdate.Remove(
                FfiConverterUInt.read(buf)
                )
            10 -> SpaceListUpdate.Truncate(
                FfiConverterUInt.read(buf)
                )
            // Reset and Append carry the same payload shape, a room sequence, so only the tag
            // distinguishes them.
            11 -> SpaceListUpdate.Reset(
                FfiConverterSequenceTypeSpaceRoom.read(buf)
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal exactly the bytes write produces for the same value, since the buffer is
     * sized from it. For example, PopBack needs 4 bytes, while Set needs 4 plus the index size
     * plus the room size.
     */
    override fun allocationSize(value: SpaceListUpdate): ULong =
        when(value) {
            is SpaceListUpdate.Append -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeSpaceRoom.allocationSize(value.values)
            )
            is SpaceListUpdate.Clear -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SpaceListUpdate.PushFront -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSpaceRoom.allocationSize(value.value)
            )
            is SpaceListUpdate.PushBack -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSpaceRoom.allocationSize(value.value)
            )
            is SpaceListUpdate.PopFront -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SpaceListUpdate.PopBack -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SpaceListUpdate.Insert -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                + FfiConverterTypeSpaceRoom.allocationSize(value.value)
            )
            is SpaceListUpdate.Set -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                + FfiConverterTypeSpaceRoom.allocationSize(value.value)
            )
            is SpaceListUpdate.Remove -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
            )
            is SpaceListUpdate.Truncate -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.length)
            )
            is SpaceListUpdate.Reset -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeSpaceRoom.allocationSize(value.values)
            )
        }

    /**
     * Each branch writes its tag first, then its fields in the order read consumes them. The
     * buffer position ends just past the last field.
     */
    override fun write(value: SpaceListUpdate, buf: ByteBuffer) {
        when(value) {
            is SpaceListUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeSpaceRoom.write(value.values, buf)
                Unit
            }
            is SpaceListUpdate.Clear -> {
                buf.putInt(2)
                Unit
            }
            is SpaceListUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeSpaceRoom.write(value.value, buf)
                Unit
            }
            is SpaceListUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeSpaceRoom.write(value.value, buf)
                Unit
            }
            is SpaceListUpdate.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is SpaceListUpdate.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is SpaceListUpdate.Insert -> {
                // Index before room, mirroring the Insert branch of read. Reordering here alone
                // breaks decoding.
                buf.putInt(7)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeSpaceRoom.write(value.value, buf)
                Unit
            }
            is SpaceListUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeSpaceRoom.write(value.value, buf)
                Unit
            }
            is SpaceListUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is SpaceListUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.length, buf)
                Unit
            }
            is SpaceListUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeSpaceRoom.write(value.values, buf)
                Unit
            }
        }
    }
}
