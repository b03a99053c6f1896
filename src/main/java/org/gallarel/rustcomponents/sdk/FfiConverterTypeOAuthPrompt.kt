/*
 * Encodes OAuthPrompt as a 4-byte Int tag: 1 for Create, 2 for Login, 3 for Consent and 4 for
 * Unknown. Only Unknown is followed by a string holding its value. The tags in read and write must
 * stay paired, and allocationSize adds the string's size only for Unknown.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOAuthPrompt : FfiConverterRustBuffer<OAuthPrompt>{
    override fun read(buf: ByteBuffer): OAuthPrompt {
        return when(buf.getInt()) {
            1 -> OAuthPrompt.Create
            2 -> OAuthPrompt.Login
            3 -> OAuthPrompt.Consent
            // Only this tag reads further from the buffer; every other case leaves the position
            // just after the tag.
            4 -> OAuthPrompt.Unknown(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    // The Int tag of the variant, plus the fields of the variant if any
    override fun allocationSize(value: OAuthPrompt) = when(value) {
        is OAuthPrompt.Create -> 4UL
        is OAuthPrompt.Login -> 4UL
        is OAuthPrompt.Consent -> 4UL
        is OAuthPrompt.Unknown -> 4UL + FfiConverterString.allocationSize(value.value)
    }

    override fun write(value: OAuthPrompt, buf: ByteBuffer) {
        when(value) {
            is OAuthPrompt.Create -> {
                buf.putInt(1)
                Unit
            }
            is OAuthPrompt.Login -> {
                buf.putInt(2)
                Unit
            }
            is OAuthPrompt.Consent -> {
                buf.putInt(3)
                Unit
            }
            is OAuthPrompt.Unknown -> {
                buf.putInt(4)
                // The string goes right after tag 4, which is where read looks for it.
                FfiConverterString.write(value.value, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
