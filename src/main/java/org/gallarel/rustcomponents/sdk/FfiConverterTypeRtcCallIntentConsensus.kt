package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRtcCallIntentConsensus: FfiConverterRustBuffer<RtcCallIntentConsensus> {
    override fun read(buf: ByteBuffer): RtcCallIntentConsensus {
        // The leading Int picks the variant. Tags 1, 2 and 3 must match the numbers put by write,
        // and any other tag throws.
        return when(buf.getInt()) {
            1 -> RtcCallIntentConsensus.Full(
                FfiConverterTypeRtcCallIntent.read(buf),
            )
            // Partial fields are read as intent, agreeingCount, totalCount. This is the same order
            // write emits them, and the two must change together.
            2 -> RtcCallIntentConsensus.Partial(
                FfiConverterTypeRtcCallIntent.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
                )
            3 -> RtcCallIntentConsensus.None
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: Full takes a 4-byte tag plus 4 bytes for the intent, 8 in all. None is the tag
     * alone.
     */
    override fun allocationSize(value: RtcCallIntentConsensus): ULong {
        return when(value) {
            is RtcCallIntentConsensus.Full -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeRtcCallIntent.allocationSize(value.v1)
                )
            }
            is RtcCallIntentConsensus.Partial -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeRtcCallIntent.allocationSize(value.intent)
                    + FfiConverterULong.allocationSize(value.agreeingCount)
                    + FfiConverterULong.allocationSize(value.totalCount)
                )
            }
            is RtcCallIntentConsensus.None -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
        }
    }

    override fun write(value: RtcCallIntentConsensus, buf: ByteBuffer) {
        when(value) {
            is RtcCallIntentConsensus.Full -> {
                buf.putInt(1)
                FfiConverterTypeRtcCallIntent.write(value.v1, buf)
                Unit
            }
            is RtcCallIntentConsensus.Partial -> {
                buf.putInt(2)
                FfiConverterTypeRtcCallIntent.write(value.intent, buf)
                FfiConverterULong.write(value.agreeingCount, buf)
                FfiConverterULong.write(value.totalCount, buf)
                Unit
            }
            is RtcCallIntentConsensus.None -> {
                // None carries no fields, so read consumes nothing after this tag.
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression which must be exhaustive */ }
    }
}
