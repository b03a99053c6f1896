/*
 * Serializes the four Double cut-offs of PasswordStrengthThresholds back to back in the order
 * weak, fair, strong, veryStrong. The buffer carries no field tags, so read, write and
 * allocationSize depend on sharing this order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthThresholds: FfiConverterRustBuffer<PasswordStrengthThresholds> {
    override fun read(buf: ByteBuffer): PasswordStrengthThresholds {
        // Each read fills the next constructor parameter by position. Reordering these calls or
        // the constructor's parameters would silently swap thresholds.
        return PasswordStrengthThresholds(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: PasswordStrengthThresholds) = (
            FfiConverterDouble.allocationSize(value.`weak`) +
            FfiConverterDouble.allocationSize(value.`fair`) +
            FfiConverterDouble.allocationSize(value.`strong`) +
            FfiConverterDouble.allocationSize(value.`veryStrong`)
    )

    override fun write(value: PasswordStrengthThresholds, buf: ByteBuffer) {
            FfiConverterDouble.write(value.`weak`, buf)
            FfiConverterDouble.write(value.`fair`, buf)
            FfiConverterDouble.write(value.`strong`, buf)
            FfiConverterDouble.write(value.`veryStrong`, buf)
    }
}
