package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeAuthData : FfiConverterRustBuffer<AuthData> {
    override fun read(buf: ByteBuffer): AuthData {
        // The variant tag is a 4-byte Int, 1-based: 1 is Password, 2 is OAuth. Any other tag
        // throws rather than guessing a variant.
        return when(buf.getInt()) {
            1 -> AuthData.Password(
                FfiConverterTypeAuthDataPasswordDetails.read(buf),
                )
            2 -> AuthData.OAuth(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: AuthData): ULong {
        return when(value) {
            is AuthData.Password -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeAuthDataPasswordDetails.allocationSize(value.passwordDetails)
                )
            }
            is AuthData.OAuth -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.session)
                )
            }
        }
    }

    /**
     * The tags written here must stay in step with read and allocationSize, or a round trip
     * decodes the wrong variant.
     */
    override fun write(value: AuthData, buf: ByteBuffer) {
        when(value) {
            is AuthData.Password -> {
                buf.putInt(1)
                FfiConverterTypeAuthDataPasswordDetails.write(value.passwordDetails, buf)
            }
            is AuthData.OAuth -> {
                buf.putInt(2)
                FfiConverterString.write(value.session, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
