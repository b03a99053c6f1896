/*
 * Converts a nullable VerificationRequest to and from bytes by writing a presence byte and, when
 * set, the request's encoding from FfiConverterTypeVerificationRequest. read checks the byte
 * before delegating.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeVerificationRequest : FfiConverterRustBuffer<VerificationRequest?> {
    override fun read(buf: ByteBuffer): VerificationRequest? {
        // Reading a 0 byte stops here, so nothing after the tag belongs to this value.
        if (buf.get() == (0).toByte()) {
            return null
        }
        return FfiConverterTypeVerificationRequest.read(buf)
    }

    override fun allocationSize(value: VerificationRequest?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeVerificationRequest.allocationSize(value)
        }
    }

    override fun write(
        value: VerificationRequest?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeVerificationRequest.write(value, buf)
        }
    }
}
