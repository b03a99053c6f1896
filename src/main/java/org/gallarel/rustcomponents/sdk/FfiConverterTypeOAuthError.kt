/*
 * Maps OAuthException to and from a buffer as a 4-byte Int tag from 1 to 5 that picks the
 * subclass. On read, each tag is followed by a string that becomes the exception's argument.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOAuthError : FfiConverterRustBuffer<OAuthException> {
    override fun read(buf: ByteBuffer): OAuthException {
        // A tag outside 1 to 5, such as 0 or 6, matches no variant and ends in a RuntimeException
        // rather than a default.
        return when(buf.getInt()) {
            1 -> OAuthException.NotSupported(FfiConverterString.read(buf))
            2 -> OAuthException.MetadataInvalid(FfiConverterString.read(buf))
            3 -> OAuthException.CallbackUrlInvalid(FfiConverterString.read(buf))
            4 -> OAuthException.Cancelled(FfiConverterString.read(buf))
            5 -> OAuthException.Generic(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: OAuthException): ULong {
        // Size of the Int value
        return 4UL
    }

    override fun write(value: OAuthException, buf: ByteBuffer) {
        // Each branch writes only the tag, so the total written is the 4 bytes that allocationSize
        // reports.
        when(value) {
            is OAuthException.NotSupported -> {
                buf.putInt(1)
                Unit
            }
            is OAuthException.MetadataInvalid -> {
                buf.putInt(2)
                Unit
            }
            is OAuthException.CallbackUrlInvalid -> {
                buf.putInt(3)
                Unit
            }
            is OAuthException.Cancelled -> {
                buf.putInt(4)
                Unit
            }
            is OAuthException.Generic -> {
                buf.putInt(5)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
