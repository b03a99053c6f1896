/*
 * Passes SessionVerificationController objects across the Rust boundary as Long handles. A
 * buffered controller is exactly the eight bytes of that handle, read back through lift and
 * written through lower.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSessionVerificationController : FfiConverter<SessionVerificationController, Long> {
    override fun lower(value: SessionVerificationController): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SessionVerificationController {
        return SessionVerificationController(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SessionVerificationController {
        return lift(buf.getLong())
    }

    /**
     * A constant, because every controller takes exactly one Long regardless of its state.
     */
    override fun allocationSize(value: SessionVerificationController) = 8UL

    override fun write(
        value: SessionVerificationController,
        buf: ByteBuffer,
    ) {
        buf.putLong(lower(value))
    }
}
