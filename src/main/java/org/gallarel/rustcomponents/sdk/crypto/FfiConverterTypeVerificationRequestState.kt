package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeVerificationRequestState : FfiConverterRustBuffer<VerificationRequestState>{
    /**
     * Tags run 1 to 4 in the order Requested, Ready, Done, Cancelled. Write must use the same
     * numbers, and an unknown tag throws.
     */
    override fun read(buf: ByteBuffer): VerificationRequestState = when(buf.getInt()) {
            1 -> VerificationRequestState.Requested
            // Ready holds two string lists, their methods first and then ours. Swapping them would
            // silently exchange the two.
            2 -> VerificationRequestState.Ready(
                FfiConverterSequenceString.read(buf),
                FfiConverterSequenceString.read(buf),
                )
            3 -> VerificationRequestState.Done
            4 -> VerificationRequestState.Cancelled(
                FfiConverterTypeCancelInfo.read(buf),
                )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Requested and Done carry no fields, so they take only the 4-byte tag.
     */
    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: VerificationRequestState) = when(value) {
        is VerificationRequestState.Requested -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is VerificationRequestState.Ready -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceString.allocationSize(value.`theirMethods`)
                + FfiConverterSequenceString.allocationSize(value.`ourMethods`)
            )
        }
        is VerificationRequestState.Done -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is VerificationRequestState.Cancelled -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeCancelInfo.allocationSize(value.`cancelInfo`)
            )
        }
    }

    override fun write(value: VerificationRequestState, buf: ByteBuffer) {
        when(value) {
            is VerificationRequestState.Requested -> {
                buf.putInt(1)
                // Each branch ends in Unit so every case of the when yields the same type.
                Unit
            }
            is VerificationRequestState.Ready -> {
                buf.putInt(2)
                FfiConverterSequenceString.write(value.`theirMethods`, buf)
                FfiConverterSequenceString.write(value.`ourMethods`, buf)
                Unit
            }
            is VerificationRequestState.Done -> {
                buf.putInt(3)
                Unit
            }
            is VerificationRequestState.Cancelled -> {
                buf.putInt(4)
                FfiConverterTypeCancelInfo.write(value.`cancelInfo`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not all cases are covered */ }

    }
}
