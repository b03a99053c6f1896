/*
 * Encodes and decodes LiveLocationShareUpdate, a set of list edits, as an Int tag from 1 to 11
 * followed by that variant's payload. read, allocationSize and write each switch over the same
 * variants and hand payloads to the UInt, single-share and share-sequence converters.
 * allocationSize must agree byte for byte with write so a caller can size the buffer beforehand.
 * Payload fields are read back in the same order they are written.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLiveLocationShareUpdate : FfiConverterRustBuffer<LiveLocationShareUpdate>{
    override fun read(buf: ByteBuffer): LiveLocationShareUpdate {
        // Clear, PopFront and PopBack carry no payload and are single objects, so tags 2, 5 and 6
        // consume only the four tag bytes.
        return when(buf.getInt()) {
            1 -> LiveLocationShareUpdate.Append(
                FfiConverterSequenceTypeLiveLocationShare.read(buf),
                )
            2 -> LiveLocationShareUpdate.Clear
            3 -> LiveLocationShareUpdate.PushFront(
                FfiConverterTypeLiveLocationShare.read(buf),
                )
            4 -> LiveLocationShareUpdate.PushBack(
                FfiConverterTypeLiveLocationShare.read(buf),
                )
            5 -> LiveLocationShareUpdate.PopFront
            6 -> LiveLocationShareUpdate.PopBack
            // For Insert and Set the UInt index comes before the share, mirroring write; reading
            // them in the other order would misinterpret both fields.
            7 -> LiveLocationShareUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeLiveLocationShare.read(buf),
                )
            8 -> LiveLocationShareUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeLiveLocationShare.read(buf),
                )
            9 -> LiveLocationShareUpdate.Remove(
                FfiConverterUInt.read(buf),
                )
            // Truncate carries a length rather than an index, though both travel as a UInt.
            10 -> LiveLocationShareUpdate.Truncate(
                FfiConverterUInt.read(buf),
                )
            // Reset has the same payload shape as Append, a share sequence, so only the tag (11
            // versus 1) tells them apart.
            11 -> LiveLocationShareUpdate.Reset(
                FfiConverterSequenceTypeLiveLocationShare.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch is 4 tag bytes plus its payload sizes: Clear is 4, Remove is 4 plus the UInt
     * size, and Insert adds both the UInt size and the share's size.
     */
    override fun allocationSize(value: LiveLocationShareUpdate) = when(value) {
        is LiveLocationShareUpdate.Append -> (
            4UL
            + FfiConverterSequenceTypeLiveLocationShare.allocationSize(value.`values`)
        )
        is LiveLocationShareUpdate.Clear -> (
            4UL
        )
        is LiveLocationShareUpdate.PushFront -> (
            4UL
            + FfiConverterTypeLiveLocationShare.allocationSize(value.`value`)
        )
        is LiveLocationShareUpdate.PushBack -> (
            4UL
            + FfiConverterTypeLiveLocationShare.allocationSize(value.`value`)
        )
        is LiveLocationShareUpdate.PopFront -> (
            4UL
        )
        is LiveLocationShareUpdate.PopBack -> (
            4UL
        )
        is LiveLocationShareUpdate.Insert -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
            + FfiConverterTypeLiveLocationShare.allocationSize(value.`value`)
        )
        is LiveLocationShareUpdate.Set -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
            + FfiConverterTypeLiveLocationShare.allocationSize(value.`value`)
        )
        is LiveLocationShareUpdate.Remove -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`index`)
        )
        is LiveLocationShareUpdate.Truncate -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`length`)
        )
        is LiveLocationShareUpdate.Reset -> (
            4UL
            + FfiConverterSequenceTypeLiveLocationShare.allocationSize(value.`values`)
        )
    }

    override fun write(value: LiveLocationShareUpdate, buf: ByteBuffer) {
        // Writes the tag first, then payload fields in the order read consumes them; buf needs
        // room for allocationSize(value) bytes.
        when(value) {
            is LiveLocationShareUpdate.Append -> {
                buf.putInt(1)
                // The whole sequence is delegated to the sequence converter, whose size is counted
                // the same way in the Append branch of allocationSize.
                FfiConverterSequenceTypeLiveLocationShare.write(value.`values`, buf)
                Unit
            }
            is LiveLocationShareUpdate.Clear -> {
                buf.putInt(2)
                Unit
            }
            is LiveLocationShareUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
                Unit
            }
            is LiveLocationShareUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
                Unit
            }
            is LiveLocationShareUpdate.PopFront -> {
                buf.putInt(5)
                Unit
            }
            is LiveLocationShareUpdate.PopBack -> {
                buf.putInt(6)
                Unit
            }
            is LiveLocationShareUpdate.Insert -> {
                // Tag 7 for Insert, then the index, then the share, matching the read branch for
                // 7.
                buf.putInt(7)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
                Unit
            }
            is LiveLocationShareUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
                Unit
            }
            is LiveLocationShareUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.`index`, buf)
                Unit
            }
            is LiveLocationShareUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
                Unit
            }
            is LiveLocationShareUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeLiveLocationShare.write(value.`values`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
