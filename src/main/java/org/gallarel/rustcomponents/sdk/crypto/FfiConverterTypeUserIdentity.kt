/*
 * Encodes the two UserIdentity variants as a 4-byte Int tag followed by that variant's fields: tag
 * 1 is Own with six fields, and tag 2 is Other with four. read picks the variant by its tag,
 * allocationSize adds the tag's 4 bytes to the field sizes, and write emits the tag and then the
 * fields. All three must agree on the tag numbers and the field order.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeUserIdentity : FfiConverterRustBuffer<UserIdentity>{
    /**
     * Any tag other than 1 or 2 throws. The constructor arguments are positional, so they depend
     * on the fields coming in the same order that write puts them.
     */
    override fun read(buf: ByteBuffer): UserIdentity = when(buf.getInt()) {
            // Reads a string, a boolean, three strings and a boolean, matching write's order:
            // userId, trustsOurOwnDevice, masterKey, userSigningKey, selfSigningKey and
            // hasVerificationViolation.
            1 -> UserIdentity.Own(
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                )
            // Other has no trustsOurOwnDevice or userSigningKey, so only three strings and one
            // boolean follow its tag.
            2 -> UserIdentity.Other(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: UserIdentity) = when(value) {
        is UserIdentity.Own -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.`userId`)
                + FfiConverterBoolean.allocationSize(value.`trustsOurOwnDevice`)
                + FfiConverterString.allocationSize(value.`masterKey`)
                + FfiConverterString.allocationSize(value.`userSigningKey`)
                + FfiConverterString.allocationSize(value.`selfSigningKey`)
                + FfiConverterBoolean.allocationSize(value.`hasVerificationViolation`)
            )
        }
        is UserIdentity.Other -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.`userId`)
                + FfiConverterString.allocationSize(value.`masterKey`)
                + FfiConverterString.allocationSize(value.`selfSigningKey`)
                + FfiConverterBoolean.allocationSize(value.`hasVerificationViolation`)
            )
        }
    }

    override fun write(value: UserIdentity, buf: ByteBuffer) {
        when(value) {
            is UserIdentity.Own -> {
                // The tag must come first so that read can choose the Own branch before it
                // consumes any field.
                buf.putInt(1)
                FfiConverterString.write(value.`userId`, buf)
                FfiConverterBoolean.write(value.`trustsOurOwnDevice`, buf)
                FfiConverterString.write(value.`masterKey`, buf)
                FfiConverterString.write(value.`userSigningKey`, buf)
                FfiConverterString.write(value.`selfSigningKey`, buf)
                FfiConverterBoolean.write(value.`hasVerificationViolation`, buf)
            }
            is UserIdentity.Other -> {
                buf.putInt(2)
                FfiConverterString.write(value.`userId`, buf)
                FfiConverterString.write(value.`masterKey`, buf)
                FfiConverterString.write(value.`selfSigningKey`, buf)
                FfiConverterBoolean.write(value.`hasVerificationViolation`, buf)
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not all cases are covered */ }

    }
}
