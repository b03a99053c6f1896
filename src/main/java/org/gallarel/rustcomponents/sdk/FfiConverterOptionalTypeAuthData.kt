/*
 * Wraps FfiConverterTypeAuthData to allow null: a leading 0 byte stands for null, and a leading 1
 * comes before the AuthData encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAuthData: FfiConverterRustBuffer<AuthData?> {
    override fun read(buf: ByteBuffer): AuthData? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAuthData.read(buf)
    }

    override fun allocationSize(value: AuthData?): ULong {
        if (value == null) {
            // Null writes only the tag, so its size is 1.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAuthData.allocationSize(value)
        }
    }

    override fun write(value: AuthData?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAuthData.write(value, buf)
        }
    }
}
