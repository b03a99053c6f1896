/*
 * Converts a PasswordStrengthFeedback to and from a ByteBuffer by handing its optional warning and
 * then its suggestion list to their own converters. The read, write and allocationSize methods
 * must all keep this same field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePasswordStrengthFeedback: FfiConverterRustBuffer<PasswordStrengthFeedback> {
    override fun read(buf: ByteBuffer): PasswordStrengthFeedback {
        // Arguments are positional, so the warning is consumed before the suggestions, matching
        // the order in write.
        return PasswordStrengthFeedback(
            FfiConverterOptionalTypePasswordStrengthWarning.read(buf),
            FfiConverterSequenceTypePasswordStrengthSuggestion.read(buf),
        )
    }

    override fun allocationSize(value: PasswordStrengthFeedback) = (
            FfiConverterOptionalTypePasswordStrengthWarning.allocationSize(value.`warning`) +
            FfiConverterSequenceTypePasswordStrengthSuggestion.allocationSize(value.`suggestions`)
    )

    override fun write(value: PasswordStrengthFeedback, buf: ByteBuffer) {
            FfiConverterOptionalTypePasswordStrengthWarning.write(value.`warning`, buf)
            FfiConverterSequenceTypePasswordStrengthSuggestion.write(value.`suggestions`, buf)
    }
}
