/*
 * Converts OidcPrompt to and from a ByteBuffer as a four-byte Int tag: 1 for Create, 2 for Login,
 * 3 for Consent and 4 for Unknown. Unknown is followed by its string, which is written and read
 * through FfiConverterString. allocationSize must agree with write so that the buffer is large
 * enough.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOidcPrompt : FfiConverterRustBuffer<OidcPrompt> {
    override fun read(buf: ByteBuffer): OidcPrompt {
        return when(buf.getInt()) {
            1 -> OidcPrompt.Create
            2 -> OidcPrompt.Login
            3 -> OidcPrompt.Consent
            // Only tag 4 reads further bytes, and the string follows the tag directly.
            4 -> OidcPrompt.Unknown(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The three unit variants need only the tag's four bytes.
     */
    override fun allocationSize(value: OidcPrompt): ULong {
        return when(value) {
            is OidcPrompt.Create -> 4UL
            is OidcPrompt.Login -> 4UL
            is OidcPrompt.Consent -> 4UL
            is OidcPrompt.Unknown -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.value)
                )
            }
        }
    }

    override fun write(value: OidcPrompt, buf: ByteBuffer) {
        when(value) {
            is OidcPrompt.Create -> {
                buf.putInt(1)
                Unit
            }
            is OidcPrompt.Login -> {
                buf.putInt(2)
                Unit
            }
            is OidcPrompt.Consent -> {
                buf.putInt(3)
                Unit
            }
            is OidcPrompt.Unknown -> {
                // The tag goes first and the string second, the same order that read expects.
                buf.putInt(4)
                FfiConverterString.write(value.value, buf)
            }
        }
    }
}
