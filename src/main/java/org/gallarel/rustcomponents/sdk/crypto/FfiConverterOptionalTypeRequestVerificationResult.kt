/*
 * Moves an optional RequestVerificationResult through a buffer using a presence byte, where 0
 * means null and 1 means the encoded result follows. The result itself is handled by
 * FfiConverterTypeRequestVerificationResult.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRequestVerificationResult :
    FfiConverterRustBuffer<RequestVerificationResult?> {
    override fun read(buf: ByteBuffer): RequestVerificationResult? {
        // Only a tag of exactly 0 means null; any other value leads to decoding a result from the
        // following bytes.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRequestVerificationResult.read(buf)
    }

    override fun allocationSize(value: RequestVerificationResult?): ULong {
        if (value == null) {
            return 1u
        } else {
            return 1u + FfiConverterTypeRequestVerificationResult.allocationSize(value)
        }
    }

    override fun write(
        value: RequestVerificationResult?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRequestVerificationResult.write(value, buf)
        }
    }
}
