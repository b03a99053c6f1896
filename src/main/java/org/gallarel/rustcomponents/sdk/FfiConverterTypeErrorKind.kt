/*
 * Encodes ErrorKind as a 4-byte tag from 1 to 12, with a payload for only three variants:
 * UnknownToken carries a Boolean softLogout, LimitExceeded an optional ULong retryAfterMs, and
 * Custom an errcode string. read, write and allocationSize map the same tags to the same variants,
 * so any renumbering must touch all three. The other nine variants are a bare tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeErrorKind : FfiConverterRustBuffer<ErrorKind>{
    override fun read(buf: ByteBuffer): ErrorKind {
        // Tags 1 to 12 are accepted. A tag of 0, 13 or any other value throws after the tag's 4
        // bytes have been consumed.
        return when(buf.getInt()) {
            1 -> ErrorKind.Forbidden
            2 -> ErrorKind.UnknownToken(
                FfiConverterBoolean.read(buf),
                )
            3 -> ErrorKind.MissingToken
            4 -> ErrorKind.BadJson
            5 -> ErrorKind.NotJson
            6 -> ErrorKind.NotFound
            // LimitExceeded may carry no retry delay, and the optional converter decides how that
            // absence is encoded.
            7 -> ErrorKind.LimitExceeded(
                FfiConverterOptionalULong.read(buf),
                )
            8 -> ErrorKind.Unknown
            9 -> ErrorKind.UserDeactivated
            10 -> ErrorKind.UserInUse
            11 -> ErrorKind.InvalidUsername
            // Custom's only payload is its errcode string.
            12 -> ErrorKind.Custom(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Payload-free variants cost 4 bytes. For example, Forbidden is 4, and UnknownToken is 4 plus
     * the size of the Boolean.
     */
    override fun allocationSize(value: ErrorKind) = when(value) {
        is ErrorKind.Forbidden -> 4UL
        is ErrorKind.UnknownToken -> (
            4UL
            + FfiConverterBoolean.allocationSize(value.`softLogout`)
        )
        is ErrorKind.MissingToken -> 4UL
        is ErrorKind.BadJson -> 4UL
        is ErrorKind.NotJson -> 4UL
        is ErrorKind.NotFound -> 4UL
        is ErrorKind.LimitExceeded -> (
            4UL
            + FfiConverterOptionalULong.allocationSize(value.`retryAfterMs`)
        )
        is ErrorKind.Unknown -> 4UL
        is ErrorKind.UserDeactivated -> 4UL
        is ErrorKind.UserInUse -> 4UL
        is ErrorKind.InvalidUsername -> 4UL
        is ErrorKind.Custom -> (
            4UL
            + FfiConverterString.allocationSize(value.`errcode`)
        )
    }

    /**
     * The tag numbers written here must match the read branches above. For example, UserInUse is
     * written as 10 and read back from 10.
     */
    override fun write(value: ErrorKind, buf: ByteBuffer) {
        when(value) {
            is ErrorKind.Forbidden -> {
                buf.putInt(1)
                Unit
            }
            is ErrorKind.UnknownToken -> {
                buf.putInt(2)
                FfiConverterBoolean.write(value.`softLogout`, buf)
                Unit
            }
            is ErrorKind.MissingToken -> {
                buf.putInt(3)
                Unit
            }
            is ErrorKind.BadJson -> {
                buf.putInt(4)
                Unit
            }
            is ErrorKind.NotJson -> {
                buf.putInt(5)
                Unit
            }
            is ErrorKind.NotFound -> {
                buf.putInt(6)
                Unit
            }
            is ErrorKind.LimitExceeded -> {
                buf.putInt(7)
                FfiConverterOptionalULong.write(value.`retryAfterMs`, buf)
                Unit
            }
            is ErrorKind.Unknown -> {
                buf.putInt(8)
                Unit
            }
            is ErrorKind.UserDeactivated -> {
                buf.putInt(9)
                Unit
            }
            is ErrorKind.UserInUse -> {
                buf.putInt(10)
                Unit
            }
            is ErrorKind.InvalidUsername -> {
                buf.putInt(11)
                Unit
            }
            is ErrorKind.Custom -> {
                // Custom is the last tag, 12, and writes errcode after it.
                buf.putInt(12)
                FfiConverterString.write(value.`errcode`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
