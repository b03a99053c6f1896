package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSpaceFilterUpdate : FfiConverterRustBuffer<SpaceFilterUpdate> {
    override fun read(buf: ByteBuffer): SpaceFilterUpdate {
        // The leading Int selects the variant. Tags 1 to 11 must match the ones write emits, or a
        // buffer decodes as the wrong variant and misreads every byte after it.
        return when (buf.getInt()) {
            1 -> SpaceFilterUpdate.Append(
                FfiConverterSequenceTypeSpaceFilter.read(buf)
                )
            // Clear, PopFront and PopBack have no fields, so only the 4-byte tag is consumed here.
            2 -> SpaceFilterUpdate.Clear
            3 -> SpaceFilterUpdate.PushFront(
                FfiConverterTypeSpaceFilter.read(buf)
                )
            4 -> SpaceFilterUpdate.PushBack(
                FfiConverterTypeSpaceFilter.read(buf)
                )
            5 -> SpaceFilterUpdate.PopFront
            6 -> SpaceFilterUpdate.PopBack
            // The index is read before the filter because write puts it first. Swapping these
            // reads would shift all following fields. Set (tag 8) uses the same layout.
            7 -> SpaceFilterUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSpaceFilter.read(buf)
                )
            8 -> SpaceFilterUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSpaceFilter.read(buf)
                )
            9 -> SpaceFilterUpdate.Remove(
                FfiConverterUInt.read(buf)
                )
            10 -> SpaceFilterUpdate.Truncate(
                FfiConverterUInt.read(buf)
                )
            // Reset and Append carry the same payload shape, a filter sequence, so only the tag
            // tells them apart.
            11 -> SpaceFilterUpdate.Reset(
                FfiConverterSequenceTypeSpaceFilter.read(buf)
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal exactly the bytes write produces for the same value, since the buffer is
     * sized from it. For example, Clear needs 4 bytes, while Insert needs 4 plus the index size
     * plus the filter size.
     */
    override fun allocationSize(value: SpaceFilterUpdate): ULong =
        when(value) {
            is SpaceFilterUpdate.Append -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeSpaceFilter.allocationSize(value.values)
            )
            is SpaceFilterUpdate.Clear -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SpaceFilterUpdate.PushFront -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSpaceFilter.allocationSize(value.value)
            )
            is SpaceFilterUpdate.PushBack -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSpaceFilter.allocationSize(value.value)
            )
            is SpaceFilterUpdate.PopFront -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SpaceFilterUpdate.PopBack -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SpaceFilterUpdate.Insert -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                + FfiConverterTypeSpaceFilter.allocationSize(value.value)
            )
            is SpaceFilterUpdate.Set -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                + FfiConverterTypeSpaceFilter.allocationSize(value.value)
            )
            is SpaceFilterUpdate.Remove -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
            )
            is SpaceFilterUpdate.Truncate -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.length)
            )
            is SpaceFilterUpdate.Reset -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeSpaceFilter.allocationSize(value.values)
            )
        }

    /**
     * Each branch writes its tag first, then its fields in the order read consumes them. The
     * buffer position ends just past the last field.
     */
    override fun write(value: SpaceFilterUpdate, buf: ByteBuffer) {
        when(value) {
            is SpaceFilterUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeSpaceFilter.write(value.values, buf)
                Unit
            }
            is SpaceFilterUpdate.Clear -> {
                buf.putInt(2)
                Unit
            }
            is SpaceFilterUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeSpaceFilter.write(value.value, buf)
                Unit
            }
            is SpaceFilterUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeSpaceFilter.write(value.value, buf)
                Unit
            }
            is SpaceFilterUpdate.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is SpaceFilterUpdate.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is SpaceFilterUpdate.Insert -> {
                // Index before filter, mirroring the Insert branch of read. Reordering here
                // without changing read corrupts decoding.
                buf.putInt(7)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeSpaceFilter.write(value.value, buf)
                Unit
            }
            is SpaceFilterUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeSpaceFilter.write(value.value, buf)
                Unit
            }
            is SpaceFilterUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is SpaceFilterUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.length, buf)
                Unit
            }
            is SpaceFilterUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeSpaceFilter.write(value.values, buf)
                Unit
            }
        }
    }
}
