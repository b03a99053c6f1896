/*
 * Carries a MigrationException across a ByteBuffer as a four-byte variant tag followed by that
 * variant's fields. Generic, with tag 1 and one error message string, is the only variant handled.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeMigrationError : FfiConverterRustBuffer<MigrationException> {
    override fun read(buf: ByteBuffer): MigrationException {
        
            // Any tag other than 1 throws instead of guessing a variant, since the rest of the
            // buffer could not be parsed.
            return when(buf.getInt()) {
            1 -> MigrationException.Generic(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: MigrationException): ULong {
        // The 4 covers the Int tag that write puts first.
        return when(value) {
            is MigrationException.Generic -> (
                    4UL
                    + FfiConverterString.allocationSize(value.errorMessage)
                    
                )
        }
        
    }

    override fun write(value: MigrationException, buf: ByteBuffer) {
        when(value) {
            is MigrationException.Generic -> {
                buf.putInt(1)
                FfiConverterString.write(value.errorMessage, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
        
    }
}
