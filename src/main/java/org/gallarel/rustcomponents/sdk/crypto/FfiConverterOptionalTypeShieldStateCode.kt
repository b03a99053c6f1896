/*
 * Encodes a nullable ShieldStateCode for a RustBuffer by putting a presence byte first. write
 * emits 0 for null, or 1 followed by the encoding from FfiConverterTypeShieldStateCode, and read
 * reverses that.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

import uniffi.matrix_sdk_common.FfiConverterTypeShieldStateCode
import uniffi.matrix_sdk_common.ShieldStateCode

internal object FfiConverterOptionalTypeShieldStateCode : FfiConverterRustBuffer<ShieldStateCode?> {
    override fun read(buf: ByteBuffer): ShieldStateCode? {
        if (buf.get() == (0).toByte()) {
            return null
        }
        return FfiConverterTypeShieldStateCode.read(buf)
    }

    override fun allocationSize(value: ShieldStateCode?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra 1 counts the tag byte, so a null costs exactly one byte.
            return 1UL + FfiConverterTypeShieldStateCode.allocationSize(value)
        }
    }

    override fun write(
        value: ShieldStateCode?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeShieldStateCode.write(value, buf)
        }
    }
}
