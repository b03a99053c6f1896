package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each variant is a 4-byte tag followed by its message string.
 */
public object FfiConverterTypeSsoError : FfiConverterRustBuffer<SsoException> {
    override fun read(buf: ByteBuffer): SsoException {
        return when(buf.getInt()) {
            1 -> SsoException.CallbackUrlInvalid(FfiConverterString.read(buf))
            2 -> SsoException.LoginWithTokenFailed(FfiConverterString.read(buf))
            3 -> SsoException.Generic(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SsoException): ULong {
        return 4UL
    }

    override fun write(value: SsoException, buf: ByteBuffer) {
        when(value) {
            is SsoException.CallbackUrlInvalid -> {
                buf.putInt(1)
                Unit
            }
            is SsoException.LoginWithTokenFailed -> {
                buf.putInt(2)
                Unit
            }
            is SsoException.Generic -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
