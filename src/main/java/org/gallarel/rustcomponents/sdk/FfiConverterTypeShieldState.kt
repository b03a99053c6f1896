package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_ui.FfiConverterTypeTimelineEventShieldStateCode

public object FfiConverterTypeShieldState : FfiConverterRustBuffer<ShieldState> {
    override fun read(buf: ByteBuffer): ShieldState {
        // The variant tag is a 1-based Int that must match the numbers used in write: 1 Red, 2
        // Grey, 3 None. Red and Grey carry a code after the tag; any other tag throws.
        return when(buf.int) {
            1 -> ShieldState.Red(
                code = FfiConverterTypeTimelineEventShieldStateCode.read(buf),
                )
            2 -> ShieldState.Grey(
                code = FfiConverterTypeTimelineEventShieldStateCode.read(buf),
                )
            3 -> ShieldState.None
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs the 4-byte tag; None has no payload, so it needs exactly 4 bytes.
     */
    override fun allocationSize(value: ShieldState) = when(value) {
        is ShieldState.Red -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeTimelineEventShieldStateCode.allocationSize(value.code)
            )
        }
        is ShieldState.Grey -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeTimelineEventShieldStateCode.allocationSize(value.code)
            )
        }
        is ShieldState.None -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        }
    }

    override fun write(value: ShieldState, buf: ByteBuffer) {
        when(value) {
            is ShieldState.Red -> {
                // The tag goes before the code, the order read expects.
                buf.putInt(1)
                FfiConverterTypeTimelineEventShieldStateCode.write(value.code, buf)
                Unit
            }
            is ShieldState.Grey -> {
                buf.putInt(2)
                FfiConverterTypeTimelineEventShieldStateCode.write(value.code, buf)
                Unit
            }
            is ShieldState.None -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
