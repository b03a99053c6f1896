/*
 * Encodes HistoryVisibility as a 4-byte tag. Tags 1 to 4 are the fixed variants, and tag 5 is
 * Custom, which is the only variant that carries a payload: a string written after the tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeHistoryVisibility : FfiConverterRustBuffer<HistoryVisibility> {
    override fun read(buf: ByteBuffer): HistoryVisibility {
        // Tags outside 1 to 5 throw a RuntimeException.
        return when(buf.getInt()) {
            1 -> HistoryVisibility.Invited
            2 -> HistoryVisibility.Joined
            3 -> HistoryVisibility.Shared
            4 -> HistoryVisibility.WorldReadable
            // The repr string starts right after the tag, so Custom occupies tag 5 followed by the
            // string converter's bytes.
            5 -> HistoryVisibility.Custom(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Joined, for example, takes 4 bytes, while Custom takes 4 plus the size the string converter
     * reports for repr.
     */
    override fun allocationSize(value: HistoryVisibility) = when(value) {
            is HistoryVisibility.Invited -> (
                4UL
            )
            is HistoryVisibility.Joined -> (
                4UL
            )
            is HistoryVisibility.Shared -> (
                4UL
            )
            is HistoryVisibility.WorldReadable -> (
                4UL
            )
            is HistoryVisibility.Custom -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`repr`)
            )
    }

    override fun write(value: HistoryVisibility, buf: ByteBuffer) {
        when(value) {
            is HistoryVisibility.Invited -> {
                buf.putInt(1)
                Unit
            }
            is HistoryVisibility.Joined -> {
                buf.putInt(2)
                Unit
            }
            is HistoryVisibility.Shared -> {
                buf.putInt(3)
                Unit
            }
            is HistoryVisibility.WorldReadable -> {
                buf.putInt(4)
                Unit
            }
            is HistoryVisibility.Custom -> {
                // The tag is written before repr so that read can select Custom before it consumes
                // the string.
                buf.putInt(5)
                FfiConverterString.write(value.`repr`, buf)
                Unit
            }
        }
    }
}
