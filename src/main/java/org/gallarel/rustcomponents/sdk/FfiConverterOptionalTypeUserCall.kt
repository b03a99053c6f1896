/*
 * Carries an optional UserCall across the buffer as a flag byte, 0 for absent or 1 for present,
 * with the UserCall encoding after a 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUserCall: FfiConverterRustBuffer<UserCall?> {
    override fun read(buf: ByteBuffer): UserCall? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUserCall.read(buf)
    }

    override fun allocationSize(value: UserCall?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The size is the flag byte plus whatever the UserCall converter reports.
            return 1UL + FfiConverterTypeUserCall.allocationSize(value)
        }
    }

    override fun write(value: UserCall?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUserCall.write(value, buf)
        }
    }
}
