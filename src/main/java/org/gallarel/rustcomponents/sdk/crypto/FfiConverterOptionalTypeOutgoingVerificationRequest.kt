/*
 * Converts an optional OutgoingVerificationRequest to and from a buffer. A leading tag byte marks
 * absence (0) or presence (1), and a present value's bytes follow, produced by
 * FfiConverterTypeOutgoingVerificationRequest.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOutgoingVerificationRequest :
    FfiConverterRustBuffer<OutgoingVerificationRequest?> {
    override fun read(buf: ByteBuffer): OutgoingVerificationRequest? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOutgoingVerificationRequest.read(buf)
    }

    override fun allocationSize(value: OutgoingVerificationRequest?): ULong {
        if (value == null) {
            return 1u
        } else {
            // The size is the one tag byte plus the inner encoding, so write must emit exactly
            // that many bytes.
            return 1u + FfiConverterTypeOutgoingVerificationRequest.allocationSize(value)
        }
    }

    override fun write(
        value: OutgoingVerificationRequest?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOutgoingVerificationRequest.write(value, buf)
        }
    }
}
