/*
 * Maps SignatureException to and from a ByteBuffer using an Int tag from 1 to 5, one per variant.
 * read takes the tag and then one string, which it passes to the chosen variant's constructor.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterTypeSignatureError: FfiConverterRustBuffer<SignatureException> {
    override fun read(buf: ByteBuffer): SignatureException {
        // Tag 3, for example, reads the following string into CryptoStore. A tag of 0 or 6 falls
        // to the else branch and throws.
        return when(buf.getInt()) {
            1 -> SignatureException.Signature(FfiConverterString.read(buf))
            2 -> SignatureException.Identifier(FfiConverterString.read(buf))
            3 -> SignatureException.CryptoStore(FfiConverterString.read(buf))
            4 -> SignatureException.UnknownDevice(FfiConverterString.read(buf))
            5 -> SignatureException.UnknownUserIdentity(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SignatureException): ULong {
        // Only the Int that specifies the variant is written
        return 4UL
    }

    override fun write(value: SignatureException, buf: ByteBuffer) {
        // Each variant must use the same tag number here that read expects for it, or a round trip
        // yields a different variant.
        when(value) {
            is SignatureException.Signature -> {
                buf.putInt(1)
                Unit
            }
            is SignatureException.Identifier -> {
                buf.putInt(2)
                Unit
            }
            is SignatureException.CryptoStore -> {
                buf.putInt(3)
                Unit
            }
            is SignatureException.UnknownDevice -> {
                buf.putInt(4)
                Unit
            }
            is SignatureException.UnknownUserIdentity -> {
                buf.putInt(5)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
