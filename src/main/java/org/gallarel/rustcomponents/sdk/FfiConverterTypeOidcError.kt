/*
 * Converts OidcException values to and from a ByteBuffer, where a four-byte Int tag numbered 1 to
 * 5 identifies the variant. read takes the tag and then a string through FfiConverterString to
 * build that variant. write emits only the tag, and allocationSize reports those fixed four bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOidcError : FfiConverterRustBuffer<OidcException> {
    override fun read(buf: ByteBuffer): OidcException {
        // The tag is read first, and any value outside 1 to 5 falls to the else branch and throws
        // a RuntimeException.
        return when(buf.getInt()) {
            1 -> OidcException.NotSupported(
                FfiConverterString.read(buf),
            )
            2 -> OidcException.MetadataInvalid(
                FfiConverterString.read(buf),
            )
            3 -> OidcException.CallbackUrlInvalid(
                FfiConverterString.read(buf),
            )
            4 -> OidcException.Cancelled(
                FfiConverterString.read(buf),
            )
            5 -> OidcException.Generic(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant reserves the same four bytes, which matches the single putInt done by write.
     */
    override fun allocationSize(value: OidcException): ULong = 4UL

    override fun write(value: OidcException, buf: ByteBuffer) {
        when(value) {
            is OidcException.NotSupported -> {
                buf.putInt(1)
                Unit
            }
            is OidcException.MetadataInvalid -> {
                buf.putInt(2)
                Unit
            }
            is OidcException.CallbackUrlInvalid -> {
                buf.putInt(3)
                Unit
            }
            is OidcException.Cancelled -> {
                buf.putInt(4)
                Unit
            }
            is OidcException.Generic -> {
                buf.putInt(5)
                Unit
            }
        }
    }
}
