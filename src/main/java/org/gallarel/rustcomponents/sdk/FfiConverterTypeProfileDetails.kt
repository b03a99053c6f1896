/*
 * Encodes ProfileDetails as a 4-byte tag followed by that variant's fields: 1 Unavailable, 2
 * Pending, 3 Ready and 4 Error. Ready carries five fields and Error carries a message string,
 * while Unavailable and Pending carry none. read, allocationSize and write must share the tag
 * numbers and the field order, since the bytes carry no field names.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeProfileDetails : FfiConverterRustBuffer<ProfileDetails>{
    override fun read(buf: ByteBuffer): ProfileDetails {
        return when(buf.getInt()) {
            1 -> ProfileDetails.Unavailable
            2 -> ProfileDetails.Pending
            // Ready's fields come in the order displayName, displayNameAmbiguous, avatarUrl,
            // status, call, the same order write emits them.
            3 -> ProfileDetails.Ready(
                FfiConverterOptionalString.read(buf),
                FfiConverterBoolean.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeUserStatus.read(buf),
                FfiConverterOptionalTypeUserCall.read(buf),
                )
            4 -> ProfileDetails.Error(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Unavailable and Pending need just 4 bytes. Ready adds the sizes of its five fields whether
     * or not the optional ones are present, and Error adds the size of its message.
     */
    override fun allocationSize(value: ProfileDetails) = when(value) {
        is ProfileDetails.Unavailable -> 4UL
        is ProfileDetails.Pending -> 4UL
        is ProfileDetails.Ready -> (
            4UL
            + FfiConverterOptionalString.allocationSize(value.`displayName`)
            + FfiConverterBoolean.allocationSize(value.`displayNameAmbiguous`)
            + FfiConverterOptionalString.allocationSize(value.`avatarUrl`)
            + FfiConverterOptionalTypeUserStatus.allocationSize(value.`status`)
            + FfiConverterOptionalTypeUserCall.allocationSize(value.`call`)
        )
        is ProfileDetails.Error -> (
            4UL
            + FfiConverterString.allocationSize(value.`message`)
        )
    }

    override fun write(value: ProfileDetails, buf: ByteBuffer) {
        when(value) {
            is ProfileDetails.Unavailable -> {
                buf.putInt(1)
                Unit
            }
            is ProfileDetails.Pending -> {
                buf.putInt(2)
                Unit
            }
            is ProfileDetails.Ready -> {
                // Tag 3 is written before Ready's fields, just as read expects it.
                buf.putInt(3)
                FfiConverterOptionalString.write(value.`displayName`, buf)
                FfiConverterBoolean.write(value.`displayNameAmbiguous`, buf)
                FfiConverterOptionalString.write(value.`avatarUrl`, buf)
                FfiConverterOptionalTypeUserStatus.write(value.`status`, buf)
                FfiConverterOptionalTypeUserCall.write(value.`call`, buf)
                Unit
            }
            is ProfileDetails.Error -> {
                buf.putInt(4)
                FfiConverterString.write(value.`message`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
