package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeThreadListUpdate : FfiConverterRustBuffer<ThreadListUpdate>{
    /**
     * The variant tag is a 4-byte Int counting from 1, not 0. It runs 1 Append, 2 Clear, 3
     * PushFront, 4 PushBack, 5 PopFront, 6 PopBack, 7 Insert, 8 Set, 9 Remove, 10 Truncate, 11
     * Reset. These numbers must match write exactly.
     */
    override fun read(buf: ByteBuffer): ThreadListUpdate {
        // Any tag outside 1 to 11 throws a RuntimeException after only the 4 tag bytes have been
        // consumed.
        return when(buf.int) {
            1 -> ThreadListUpdate.Append(
                FfiConverterSequenceTypeThreadListItem.read(buf),
                )
            // Clear, PopFront and PopBack carry no payload, so nothing after the tag is read for
            // them.
            2 -> ThreadListUpdate.Clear
            3 -> ThreadListUpdate.PushFront(
                FfiConverterTypeThreadListItem.read(buf),
                )
            4 -> ThreadListUpdate.PushBack(
                FfiConverterTypeThreadListItem.read(buf),
                )
            5 -> ThreadListUpdate.PopFront
            6 -> ThreadListUpdate.PopBack
            // Insert and Set read the UInt index before the item, the same order write uses.
            7 -> ThreadListUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeThreadListItem.read(buf),
                )
            8 -> ThreadListUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeThreadListItem.read(buf),
                )
            9 -> ThreadListUpdate.Remove(
                FfiConverterUInt.read(buf),
                )
            // Truncate's UInt is a length rather than an index.
            10 -> ThreadListUpdate.Truncate(
                FfiConverterUInt.read(buf),
                )
            11 -> ThreadListUpdate.Reset(
                FfiConverterSequenceTypeThreadListItem.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs 4 bytes for its tag plus the size of its fields. Clear, PopFront and
     * PopBack take only the 4 tag bytes.
     */
    override fun allocationSize(value: ThreadListUpdate): ULong {
        return when(value) {
            is ThreadListUpdate.Append -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeThreadListItem.allocationSize(value.values)
            )
            is ThreadListUpdate.Clear -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is ThreadListUpdate.PushFront -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeThreadListItem.allocationSize(value.value)
            )
            is ThreadListUpdate.PushBack -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeThreadListItem.allocationSize(value.value)
            )
            is ThreadListUpdate.PopFront -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is ThreadListUpdate.PopBack -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
            is ThreadListUpdate.Insert -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                + FfiConverterTypeThreadListItem.allocationSize(value.value)
            )
            is ThreadListUpdate.Set -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
                + FfiConverterTypeThreadListItem.allocationSize(value.value)
            )
            is ThreadListUpdate.Remove -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.index)
            )
            is ThreadListUpdate.Truncate -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.length)
            )
            is ThreadListUpdate.Reset -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterSequenceTypeThreadListItem.allocationSize(value.values)
            )
        }
    }

    /**
     * Each branch puts the tag first and then the fields in the order read expects. Adding or
     * renumbering a variant means changing read, allocationSize and write together.
     */
    override fun write(value: ThreadListUpdate, buf: ByteBuffer) {
        when(value) {
            is ThreadListUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeThreadListItem.write(value.values, buf)
                Unit
            }
            is ThreadListUpdate.Clear -> {
                buf.putInt(2)
                Unit
            }
            is ThreadListUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeThreadListItem.write(value.value, buf)
                Unit
            }
            is ThreadListUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeThreadListItem.write(value.value, buf)
                Unit
            }
            is ThreadListUpdate.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is ThreadListUpdate.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is ThreadListUpdate.Insert -> {
                buf.putInt(7)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeThreadListItem.write(value.value, buf)
                Unit
            }
            is ThreadListUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeThreadListItem.write(value.value, buf)
                Unit
            }
            is ThreadListUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is ThreadListUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.length, buf)
                Unit
            }
            is ThreadListUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeThreadListItem.write(value.values, buf)
                Unit
            }
        }
    }
}
