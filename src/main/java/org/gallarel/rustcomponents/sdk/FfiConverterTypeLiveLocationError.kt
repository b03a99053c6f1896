/*
 * Serializes LiveLocationException across the FFI buffer as a 4-byte variant tag numbered 1
 * through 7. Reading consumes the tag and then a string message for the chosen variant, while
 * writing emits only the tag, so the reported size is always 4 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLiveLocationError : FfiConverterRustBuffer<LiveLocationException> {
    override fun read(buf: ByteBuffer): LiveLocationException {
        // An unknown tag such as 0 or 8 falls to else and throws, after the four tag bytes have
        // already been consumed from buf.
        return when(buf.getInt()) {
            1 -> LiveLocationException.Network(FfiConverterString.read(buf))
            2 -> LiveLocationException.NotFound(FfiConverterString.read(buf))
            3 -> LiveLocationException.Redacted(FfiConverterString.read(buf))
            4 -> LiveLocationException.Stripped(FfiConverterString.read(buf))
            5 -> LiveLocationException.NotLive(FfiConverterString.read(buf))
            6 -> LiveLocationException.Deserialization(FfiConverterString.read(buf))
            7 -> LiveLocationException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Matches write, which puts only the Int tag and no message, so every variant needs exactly 4
     * bytes.
     */
    override fun allocationSize(value: LiveLocationException) = 4UL

    override fun write(value: LiveLocationException, buf: ByteBuffer) {
        // Each tag here must equal the number read maps back to the same variant, for example
        // NotLive is 5 in both.
        when(value) {
            is LiveLocationException.Network -> {
                buf.putInt(1)
                Unit
            }
            is LiveLocationException.NotFound -> {
                buf.putInt(2)
                Unit
            }
            is LiveLocationException.Redacted -> {
                buf.putInt(3)
                Unit
            }
            is LiveLocationException.Stripped -> {
                buf.putInt(4)
                Unit
            }
            is LiveLocationException.NotLive -> {
                buf.putInt(5)
                Unit
            }
            is LiveLocationException.Deserialization -> {
                buf.putInt(6)
                Unit
            }
            is LiveLocationException.Other -> {
                buf.putInt(7)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
