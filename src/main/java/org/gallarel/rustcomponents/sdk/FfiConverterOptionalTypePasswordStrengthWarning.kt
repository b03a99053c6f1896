/*
 * Handles a nullable PasswordStrengthWarning in the buffer with a leading byte that marks absence
 * (0) or presence (1) before the wrapped converter's bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePasswordStrengthWarning: FfiConverterRustBuffer<PasswordStrengthWarning?> {
    override fun read(buf: ByteBuffer): PasswordStrengthWarning? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePasswordStrengthWarning.read(buf)
    }

    /**
     * A payload of n bytes yields n + 1 here; for example, a 4-byte payload reserves 5 bytes.
     */
    override fun allocationSize(value: PasswordStrengthWarning?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypePasswordStrengthWarning.allocationSize(value)
        }
    }

    override fun write(value: PasswordStrengthWarning?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePasswordStrengthWarning.write(value, buf)
        }
    }
}
