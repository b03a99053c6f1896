/*
 * Serialises HumanQrLoginException, whose fifteen variants carry no data, as a single 4-byte Int
 * tag numbered 1 to 15. read turns a tag into a fresh variant instance, write puts the tag for a
 * variant, and allocationSize reports 4 bytes for every variant. Because nothing follows the tag,
 * a round trip through write and read rebuilds the same variant as long as both tables keep the
 * same numbering.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeHumanQrLoginError : FfiConverterRustBuffer<HumanQrLoginException> {
    override fun read(buf: ByteBuffer): HumanQrLoginException {
        // Reads exactly four bytes; each matched tag builds a new exception with no arguments, so
        // no further bytes of the buffer are consumed.
        return when(buf.getInt()) {
            1 -> HumanQrLoginException.LinkingNotSupported()
            2 -> HumanQrLoginException.Cancelled()
            3 -> HumanQrLoginException.Expired()
            4 -> HumanQrLoginException.ConnectionInsecure()
            5 -> HumanQrLoginException.Declined()
            6 -> HumanQrLoginException.Unknown()
            7 -> HumanQrLoginException.SlidingSyncNotAvailable()
            8 -> HumanQrLoginException.OAuthMetadataInvalid()
            9 -> HumanQrLoginException.OtherDeviceNotSignedIn()
            10 -> HumanQrLoginException.CheckCodeAlreadySent()
            11 -> HumanQrLoginException.CheckCodeCannotBeSent()
            12 -> HumanQrLoginException.ContinuationAlreadySent()
            13 -> HumanQrLoginException.ContinuationCannotBeSent()
            14 -> HumanQrLoginException.NotFound()
            // Tag 15 is the highest; any other value, for example 0 or 16, falls to the else
            // branch and throws a RuntimeException instead of guessing a variant.
            15 -> HumanQrLoginException.UnsupportedQrCodeType()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch gives 4, the size of the Int tag, since no variant has fields to add; because
     * this when has no else branch, a new variant has to be listed here before the code compiles.
     */
    override fun allocationSize(value: HumanQrLoginException): ULong {
        return when(value) {
                is HumanQrLoginException.LinkingNotSupported -> 4UL
        is HumanQrLoginException.Cancelled -> 4UL
        is HumanQrLoginException.Expired -> 4UL
        is HumanQrLoginException.ConnectionInsecure -> 4UL
        is HumanQrLoginException.Declined -> 4UL
        is HumanQrLoginException.Unknown -> 4UL
        is HumanQrLoginException.SlidingSyncNotAvailable -> 4UL
        is HumanQrLoginException.OAuthMetadataInvalid -> 4UL
        is HumanQrLoginException.OtherDeviceNotSignedIn -> 4UL
        is HumanQrLoginException.CheckCodeAlreadySent -> 4UL
        is HumanQrLoginException.CheckCodeCannotBeSent -> 4UL
        is HumanQrLoginException.ContinuationAlreadySent -> 4UL
        is HumanQrLoginException.ContinuationCannotBeSent -> 4UL
        is HumanQrLoginException.NotFound -> 4UL
        is HumanQrLoginException.UnsupportedQrCodeType -> 4UL
    }
    }

    override fun write(value: HumanQrLoginException, buf: ByteBuffer) {
        // Tags here mirror read: LinkingNotSupported is 1 and UnsupportedQrCodeType is 15, so
        // changing one number without the other makes the decoded exception a different variant.
        when(value) {
            is HumanQrLoginException.LinkingNotSupported -> {
                buf.putInt(1)
                Unit
            }
            is HumanQrLoginException.Cancelled -> {
                buf.putInt(2)
                Unit
            }
            is HumanQrLoginException.Expired -> {
                buf.putInt(3)
                Unit
            }
            is HumanQrLoginException.ConnectionInsecure -> {
                buf.putInt(4)
                Unit
            }
            is HumanQrLoginException.Declined -> {
                buf.putInt(5)
                Unit
            }
            is HumanQrLoginException.Unknown -> {
                buf.putInt(6)
                Unit
            }
            is HumanQrLoginException.SlidingSyncNotAvailable -> {
                buf.putInt(7)
                Unit
            }
            is HumanQrLoginException.OAuthMetadataInvalid -> {
                buf.putInt(8)
                Unit
            }
            is HumanQrLoginException.OtherDeviceNotSignedIn -> {
                buf.putInt(9)
                Unit
            }
            is HumanQrLoginException.CheckCodeAlreadySent -> {
                buf.putInt(10)
                Unit
            }
            is HumanQrLoginException.CheckCodeCannotBeSent -> {
                buf.putInt(11)
                Unit
            }
            is HumanQrLoginException.ContinuationAlreadySent -> {
                buf.putInt(12)
                Unit
            }
            is HumanQrLoginException.ContinuationCannotBeSent -> {
                buf.putInt(13)
                Unit
            }
            is HumanQrLoginException.NotFound -> {
                buf.putInt(14)
                Unit
            }
            is HumanQrLoginException.UnsupportedQrCodeType -> {
                buf.putInt(15)
                Unit
            }
        }.let { /* using `when` as an expression keeps it exhaustive */ }
    }

}
