package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each variant is a 4-byte tag followed by its message string.
 */
public object FfiConverterTypeRecoveryError : FfiConverterRustBuffer<RecoveryException> {
    override fun read(buf: ByteBuffer): RecoveryException {
        return when(buf.getInt()) {
            1 -> RecoveryException.Client(FfiConverterString.read(buf))
            2 -> RecoveryException.SecretStorage(FfiConverterString.read(buf))
            3 -> RecoveryException.Generic(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: RecoveryException): ULong {
        return 4UL
    }

    override fun write(value: RecoveryException, buf: ByteBuffer) {
        when(value) {
            is RecoveryException.Client -> {
                buf.putInt(1)
                Unit
            }
            is RecoveryException.SecretStorage -> {
                buf.putInt(2)
                Unit
            }
            is RecoveryException.Generic -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
