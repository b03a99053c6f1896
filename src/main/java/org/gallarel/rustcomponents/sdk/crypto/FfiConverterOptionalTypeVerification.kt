/*
 * Wraps FfiConverterTypeVerification so that a Verification can be absent. Each encoding begins
 * with one tag byte, 0 for null and 1 for a value, and read, write and allocationSize agree on
 * that layout.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeVerification : FfiConverterRustBuffer<Verification?> {
    override fun read(buf: ByteBuffer): Verification? {
        if (buf.get() == (0).toByte()) {
            return null
        }
        return FfiConverterTypeVerification.read(buf)
    }

    override fun allocationSize(value: Verification?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, an inner size of n gives n + 1.
            return 1UL + FfiConverterTypeVerification.allocationSize(value)
        }
    }

    override fun write(
        value: Verification?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeVerification.write(value, buf)
        }
    }
}
