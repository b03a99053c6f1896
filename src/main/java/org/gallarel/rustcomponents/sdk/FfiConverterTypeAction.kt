package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Notify is tag 1 with no payload. SetTweak is tag 2, followed inline by the tweak's own encoding.
 */
public object FfiConverterTypeAction: FfiConverterRustBuffer<Action> {
    override fun read(buf: ByteBuffer): Action {
        // An unknown tag throws rather than falling back to a default, so a writer/reader mismatch
        // shows up at once.
        return when(buf.getInt()) {
            1 -> Action.Notify
            2 -> Action.SetTweak(
                FfiConverterTypeTweak.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: Action) = when(value) {
        is Action.Notify -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is Action.SetTweak -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeTweak.allocationSize(value.value)
            )
        }
    }

    override fun write(value: Action, buf: ByteBuffer) {
        when(value) {
            is Action.Notify -> {
                buf.putInt(1)
                Unit
            }
            is Action.SetTweak -> {
                buf.putInt(2)
                // The tweak follows straight after the tag, so its converter must consume exactly
                // the bytes it wrote.
                FfiConverterTypeTweak.write(value.value, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }

}
