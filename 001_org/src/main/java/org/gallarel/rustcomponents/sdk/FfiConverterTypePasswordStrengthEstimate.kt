package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Fields are laid out as ranking, guesses, score, normalScore, feedback. score and normalScore are
 * both Doubles, so swapping them in one method would not fail and would silently exchange the
 * values.
 */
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
     * The sum covers all five fields with no extra header. It must cover every byte that write
     * emits.
     */
    override fun allocationSize_I7RO_PI(value: PasswordStrengthEstimate): ULong = (
            FfiConverterTypePasswordStrengthRanking.allocationSize_I7RO_PI(value.`ranking`)
            + FfiConverterULong.allocationSize_PUiSbYQ(value.`guesses`)
            + FfiConverterDouble.allocationSize_I7RO_PI(value.`score`)
            + FfiConverterDouble.allocationSize_I7RO_PI(value.`normalScore`)
            + FfiConverterOptionalTypePasswordStrengthFeedback.allocationSize_I7RO_PI(value.`feedback`)

    )

    override fun write(value: PasswordStrengthEstimate, buf: ByteBuffer) {
        FfiConverterTypePasswordStrengthRanking.write(value.`ranking`, buf)
        FfiConverterULong.write(value.`guesses`, buf)
        FfiConverterDouble.write(value.`score`, buf)
        FfiConverterDouble.write(value.`normalScore`, buf)
        FfiConverterOptionalTypePasswordStrengthFeedback.write(value.`feedback`, buf)
    }
}
