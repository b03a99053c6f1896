/*
 * Encodes each Tweak variant as a 4-byte integer tag followed by that variant's fields, and
 * decodes it back. The tag numbers 1, 2 and 3 are what tie read to write, so Sound, Highlight and
 * Custom must keep matching numbers on both sides.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTweak: FfiConverterRustBuffer<Tweak> {
    override fun read(buf: ByteBuffer): Tweak {
        // An unknown tag, such as 0 or 4, falls to the else branch and throws rather than picking
        // a variant.
        return when(buf.getInt()) {
            1 -> Tweak.Sound(FfiConverterString.read(buf),
                )
            2 -> Tweak.Highlight(FfiConverterBoolean.read(buf),
                )
            3 -> Tweak.Custom(FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each size counts 4 bytes for the tag plus the payload; Custom, for example, is 4 plus the
     * encoded sizes of name and value.
     */
    override fun allocationSize(value: Tweak) = when(value) {
        is Tweak.Sound -> 4UL + FfiConverterString.allocationSize(value.`value`)
        is Tweak.Highlight -> 4UL + FfiConverterBoolean.allocationSize(value.`value`)
        is Tweak.Custom -> 4UL + FfiConverterString.allocationSize(value.`name`) +
                FfiConverterString.allocationSize(value.`value`)
    }

    override fun write(value: Tweak, buf: ByteBuffer) {
        when(value) {
            is Tweak.Sound -> {
                buf.putInt(1)
                FfiConverterString.write(value.`value`, buf)
                Unit
            }
            is Tweak.Highlight -> {
                buf.putInt(2)
                FfiConverterBoolean.write(value.`value`, buf)
                Unit
            }
            is Tweak.Custom -> {
                buf.putInt(3)
                FfiConverterString.write(value.`name`, buf)
                FfiConverterString.write(value.`value`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
