/*
 * Moves a VerificationRequest across the boundary as a Long handle. lower uses uniffiCloneHandle,
 * and lift wraps the Long through the UniffiWithHandle constructor.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeVerificationRequest: FfiConverter<VerificationRequest, Long> {
    override fun lower(value: VerificationRequest): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): VerificationRequest {
        return VerificationRequest(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): VerificationRequest {
        return lift(buf.getLong())
    }

    /**
     * Fixed at 8 bytes because write stores only the handle.
     */
    override fun allocationSize(value: VerificationRequest) = 8UL

    override fun write(value: VerificationRequest, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
