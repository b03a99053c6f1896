/*
 * Handles an optional StartSasResult in a byte buffer with a leading presence byte.
 * FfiConverterTypeStartSasResult reads, sizes and writes the payload itself.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeStartSasResult : FfiConverterRustBuffer<StartSasResult?> {
    override fun read(buf: ByteBuffer): StartSasResult? {
        // Only a zero tag yields null, and the tag byte is consumed before the payload is read.
        if (buf.get() == (0).toByte()) {
            return null
        }
        return FfiConverterTypeStartSasResult.read(buf)
    }

    override fun allocationSize(value: StartSasResult?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeStartSasResult.allocationSize(value)
        }
    }

    override fun write(
        value: StartSasResult?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeStartSasResult.write(value, buf)
        }
    }
}
