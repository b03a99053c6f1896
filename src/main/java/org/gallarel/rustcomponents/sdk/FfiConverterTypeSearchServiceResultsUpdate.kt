/*
 * Converts SearchServiceResultsUpdate values, list-change operations on search results, to and
 * from a byte buffer. Each value starts with a 4-byte tag from 1 to 11 that picks the variant,
 * followed by that variant's payload: a result sequence, a single result, an unsigned index or
 * length, an index plus a result, or nothing. read, allocationSize and write list the variants in
 * the same tag order and must stay aligned, because a tag or field-order change in one without the
 * others corrupts every later value in the buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchServiceResultsUpdate: FfiConverterRustBuffer<SearchServiceResultsUpdate> {
    override fun read(buf: ByteBuffer): SearchServiceResultsUpdate {
        // The tag decides how many following bytes belong to this value, so the payload is read
        // only after the tag is consumed.
        return when(buf.getInt()) {
            1 -> SearchServiceResultsUpdate.Append(
                FfiConverterSequenceTypeSearchServiceResult.read(buf),
                )
            // Clear, PopFront and PopBack have no payload, so only the tag is consumed and a
            // singleton object is returned.
            2 -> SearchServiceResultsUpdate.Clear
            3 -> SearchServiceResultsUpdate.PushFront(
                FfiConverterTypeSearchServiceResult.read(buf),
                )
            4 -> SearchServiceResultsUpdate.PushBack(
                FfiConverterTypeSearchServiceResult.read(buf),
                )
            5 -> SearchServiceResultsUpdate.PopFront
            6 -> SearchServiceResultsUpdate.PopBack
            // For Insert and Set the index is read before the result, matching the order write
            // uses.
            7 -> SearchServiceResultsUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSearchServiceResult.read(buf),
                )
            8 -> SearchServiceResultsUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSearchServiceResult.read(buf),
                )
            9 -> SearchServiceResultsUpdate.Remove(
                FfiConverterUInt.read(buf),
                )
            10 -> SearchServiceResultsUpdate.Truncate(
                FfiConverterUInt.read(buf),
                )
            // Reset has the same payload shape as Append, a full result sequence, and the tag
            // alone tells them apart.
            11 -> SearchServiceResultsUpdate.Reset(
                FfiConverterSequenceTypeSearchServiceResult.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each size is 4 bytes for the tag plus the sizes of that variant's fields; for example Clear,
     * PopFront and PopBack are exactly 4 bytes, while Insert is 4 plus the index size plus the
     * encoded result size.
     */
    override fun allocationSize(value: SearchServiceResultsUpdate) = when(value) {
        is SearchServiceResultsUpdate.Append -> (
            4UL
            + FfiConverterSequenceTypeSearchServiceResult.allocationSize(value.values)
        )
        is SearchServiceResultsUpdate.Clear -> (
            4UL
        )
        is SearchServiceResultsUpdate.PushFront -> (
            4UL
            + FfiConverterTypeSearchServiceResult.allocationSize(value.value)
        )
        is SearchServiceResultsUpdate.PushBack -> (
            4UL
            + FfiConverterTypeSearchServiceResult.allocationSize(value.value)
        )
        is SearchServiceResultsUpdate.PopFront -> (
            4UL
        )
        is SearchServiceResultsUpdate.PopBack -> (
            4UL
        )
        is SearchServiceResultsUpdate.Insert -> (
            4UL
            + FfiConverterUInt.allocationSize(value.index)
            + FfiConverterTypeSearchServiceResult.allocationSize(value.value)
        )
        is SearchServiceResultsUpdate.Set -> (
            4UL
            + FfiConverterUInt.allocationSize(value.index)
            + FfiConverterTypeSearchServiceResult.allocationSize(value.value)
        )
        is SearchServiceResultsUpdate.Remove -> (
            4UL
            + FfiConverterUInt.allocationSize(value.index)
        )
        is SearchServiceResultsUpdate.Truncate -> (
            4UL
            + FfiConverterUInt.allocationSize(value.length)
        )
        is SearchServiceResultsUpdate.Reset -> (
            4UL
            + FfiConverterSequenceTypeSearchServiceResult.allocationSize(value.values)
        )
    }

    /**
     * Writes the tag first and then the fields in the same order read expects; the buffer must
     * already have at least allocationSize bytes remaining.
     */
    override fun write(value: SearchServiceResultsUpdate, buf: ByteBuffer) {
        when(value) {
            is SearchServiceResultsUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeSearchServiceResult.write(value.values, buf)
                Unit
            }
            is SearchServiceResultsUpdate.Clear -> {
                // Tag 2 with no payload; read maps it back to the Clear singleton.
                buf.putInt(2)
                Unit
            }
            is SearchServiceResultsUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeSearchServiceResult.write(value.value, buf)
                Unit
            }
            is SearchServiceResultsUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeSearchServiceResult.write(value.value, buf)
                Unit
            }
            is SearchServiceResultsUpdate.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is SearchServiceResultsUpdate.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is SearchServiceResultsUpdate.Insert -> {
                buf.putInt(7)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeSearchServiceResult.write(value.value, buf)
                Unit
            }
            is SearchServiceResultsUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterTypeSearchServiceResult.write(value.value, buf)
                Unit
            }
            is SearchServiceResultsUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.index, buf)
                Unit
            }
            is SearchServiceResultsUpdate.Truncate -> {
                // Truncate writes its length field, not an index, though both use the unsigned
                // integer converter.
                buf.putInt(10)
                FfiConverterUInt.write(value.length, buf)
                Unit
            }
            is SearchServiceResultsUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeSearchServiceResult.write(value.values, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
