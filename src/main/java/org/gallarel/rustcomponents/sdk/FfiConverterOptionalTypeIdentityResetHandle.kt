/*
 * Encodes a nullable IdentityResetHandle as a one-byte presence flag, followed by the non-null
 * converter's bytes only when the flag is 1; read, write and allocationSize must agree on this
 * layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeIdentityResetHandle: FfiConverterRustBuffer<IdentityResetHandle?> {
    override fun read(buf: ByteBuffer): IdentityResetHandle? {
        // Any nonzero flag byte counts as present, not just 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeIdentityResetHandle.read(buf)
    }

    override fun allocationSize(value: IdentityResetHandle?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeIdentityResetHandle.allocationSize(value)
        }
    }

    override fun write(value: IdentityResetHandle?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeIdentityResetHandle.write(value, buf)
        }
    }
}
