/*
 * Passes a PasswordStrengthEstimator across the boundary as a Long handle. lower returns the
 * result of uniffiCloneHandle, and lift wraps a Long in a new PasswordStrengthEstimator. read and
 * write move that Long through a buffer as eight bytes, which matches the 8 that allocationSize
 * reports.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthEstimator: FfiConverter<PasswordStrengthEstimator, Long> {
    override fun lower(value: PasswordStrengthEstimator): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): PasswordStrengthEstimator {
        return PasswordStrengthEstimator(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): PasswordStrengthEstimator {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: PasswordStrengthEstimator) = 8UL

    override fun write(value: PasswordStrengthEstimator, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
