package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncError : FfiConverterRustBuffer<SlidingSyncException> {
    override fun read(buf: ByteBuffer): SlidingSyncException {
        
            // The tags 1 to 6 must match the numbers used in write. Reordering the branches is
            // harmless, but renumbering them breaks every buffer written with the old numbers.
            return when(buf.getInt()) {
            1 -> SlidingSyncException.BadResponse(
                FfiConverterString.read(buf),
                )
            2 -> SlidingSyncException.BuildMissingField(
                FfiConverterString.read(buf),
                )
            3 -> SlidingSyncException.RequestGeneratorHasNotBeenInitialized(
                FfiConverterString.read(buf),
                )
            // The two UInts come in a fixed order, start and then end, the same order that write
            // uses.
            4 -> SlidingSyncException.InvalidRange(
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
                )
            // This variant has no payload, so only its 4-byte tag is read.
            5 -> SlidingSyncException.InternalChannelIsBroken(
                )
            6 -> SlidingSyncException.Unknown(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Each size is the 4-byte tag plus its fields. For example, InvalidRange is 4 plus the size of
     * each of its two UInts. This must match write exactly, or the buffer will be the wrong size.
     */
    override fun allocationSize(value: SlidingSyncException): ULong {
        return when(value) {
            is SlidingSyncException.BadResponse -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is SlidingSyncException.BuildMissingField -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is SlidingSyncException.RequestGeneratorHasNotBeenInitialized -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is SlidingSyncException.InvalidRange -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.start)
                + FfiConverterUInt.allocationSize(value.end)
            )
            is SlidingSyncException.InternalChannelIsBroken -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is SlidingSyncException.Unknown -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.error)
            )
        }
    }

    /**
     * Each branch writes its tag first and then its fields, in the order that read expects.
     */
    override fun write(value: SlidingSyncException, buf: ByteBuffer) {
        when(value) {
            is SlidingSyncException.BadResponse -> {
                buf.putInt(1)
                Unit
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is SlidingSyncException.BuildMissingField -> {
                buf.putInt(2)
                Unit
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is SlidingSyncException.RequestGeneratorHasNotBeenInitialized -> {
                buf.putInt(3)
                Unit
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is SlidingSyncException.InvalidRange -> {
                // Start is written before end; read restores them in that same order.
                buf.putInt(4)
                Unit
                FfiConverterUInt.write(value.start, buf)
                FfiConverterUInt.write(value.end, buf)
            }
            is SlidingSyncException.InternalChannelIsBroken -> {
                buf.putInt(5)
                Unit
            }
            is SlidingSyncException.Unknown -> {
                buf.putInt(6)
                Unit
                FfiConverterString.write(value.error, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
