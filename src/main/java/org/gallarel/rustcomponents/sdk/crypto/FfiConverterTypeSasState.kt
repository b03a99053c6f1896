package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeSasState: FfiConverterRustBuffer<SasState> {
    override fun read(buf: ByteBuffer): SasState {
        // The leading Int tag starts at 1 and must match the numbers used in write. Any other
        // value, including 0, throws.
        return when(buf.getInt()) {
            1 -> SasState.Created
            2 -> SasState.Started
            3 -> SasState.Accepted
            // KeysExchanged reads the emoji list before the decimal list, and write keeps the same
            // order.
            4 -> SasState.KeysExchanged(
                FfiConverterOptionalSequenceInt.read(buf),
                FfiConverterSequenceInt.read(buf),
                )
            5 -> SasState.Confirmed
            6 -> SasState.Done
            // Cancelled is the only other variant that has a payload.
            7 -> SasState.Cancelled(
                FfiConverterTypeCancelInfo.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal the bytes write produces: a 4-byte tag, plus the payload for KeysExchanged
     * and Cancelled. For example, Done takes exactly 4 bytes.
     */
    override fun allocationSize(value: SasState) = when(value) {
        is SasState.Created -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SasState.Started -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SasState.Accepted -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SasState.KeysExchanged -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterOptionalSequenceInt.allocationSize(value.emojis)
                + FfiConverterSequenceInt.allocationSize(value.decimals)
                )
        }
        is SasState.Confirmed -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SasState.Done -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SasState.Cancelled -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeCancelInfo.allocationSize(value.cancelInfo)
                )
        }
    }

    /**
     * These tags are the same numbers read expects. Changing one without the other makes the
     * buffer decode as the wrong state.
     */
    override fun write(value: SasState, buf: ByteBuffer) {
        when(value) {
            is SasState.Created -> {
                buf.putInt(1)
                Unit
            }
            is SasState.Started -> {
                buf.putInt(2)
                Unit
            }
            is SasState.Accepted -> {
                buf.putInt(3)
                Unit
            }
            is SasState.KeysExchanged -> {
                buf.putInt(4)
                FfiConverterOptionalSequenceInt.write(value.emojis, buf)
                FfiConverterSequenceInt.write(value.decimals, buf)
                Unit
            }
            is SasState.Confirmed -> {
                buf.putInt(5)
                Unit
            }
            is SasState.Done -> {
                buf.putInt(6)
                Unit
            }
            is SasState.Cancelled -> {
                // Writes tag 7 and then the cancel info, matching the size counted in
                // allocationSize.
                buf.putInt(7)
                FfiConverterTypeCancelInfo.write(value.cancelInfo, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
