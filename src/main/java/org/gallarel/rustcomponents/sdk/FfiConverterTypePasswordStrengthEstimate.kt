/*
 * Serialises a PasswordStrengthEstimate field by field, with no tag. The order is ranking,
 * guesses, score, normalScore, then the optional feedback, and read, write and allocationSize all
 * follow it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthEstimate: FfiConverterRustBuffer<PasswordStrengthEstimate> {
    override fun read(buf: ByteBuffer): PasswordStrengthEstimate {
        return PasswordStrengthEstimate(
            FfiConverterTypePasswordStrengthRanking.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalTypePasswordStrengthFeedback.read(buf),
        )
    }

    /**
     * The size is the sum of the five fields, so two estimates can differ in length depending on
     * their ranking encoding and whether feedback is present.
     */
    override fun allocationSize(value: PasswordStrengthEstimate): ULong = (
            FfiConverterTypePasswordStrengthRanking.allocationSize(value.`ranking`)
            + FfiConverterULong.allocationSize(value.`guesses`)
            + FfiConverterDouble.allocationSize(value.`score`)
            + FfiConverterDouble.allocationSize(value.`normalScore`)
            + FfiConverterOptionalTypePasswordStrengthFeedback.allocationSize(value.`feedback`)

    )

    /**
     * score and normalScore are both Doubles, so writing them in a different order from read would
     * pass unnoticed but swap the two values.
     */
    override fun write(value: PasswordStrengthEstimate, buf: ByteBuffer) {
        FfiConverterTypePasswordStrengthRanking.write(value.`ranking`, buf)
        FfiConverterULong.write(value.`guesses`, buf)
        FfiConverterDouble.write(value.`score`, buf)
        FfiConverterDouble.write(value.`normalScore`, buf)
        FfiConverterOptionalTypePasswordStrengthFeedback.write(value.`feedback`, buf)
    }
}
