/*
 * Converts an optional PasswordStrengthFeedback to and from a buffer by prefixing one tag byte and
 * handing the payload to FfiConverterTypePasswordStrengthFeedback.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePasswordStrengthFeedback: FfiConverterRustBuffer<PasswordStrengthFeedback?> {
    override fun read(buf: ByteBuffer): PasswordStrengthFeedback? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePasswordStrengthFeedback.read(buf)
    }

    override fun allocationSize(value: PasswordStrengthFeedback?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypePasswordStrengthFeedback.allocationSize(value)
        }
    }

    override fun write(value: PasswordStrengthFeedback?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must be written before the payload, because read consumes it first and then
            // passes the remaining bytes to the inner converter.
            buf.put(1)
            FfiConverterTypePasswordStrengthFeedback.write(value, buf)
        }
    }
}
