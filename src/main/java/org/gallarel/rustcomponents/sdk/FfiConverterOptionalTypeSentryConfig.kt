/*
 * Converts SentryConfig? to and from a buffer: a presence byte comes first and, only when it is
 * nonzero, a SentryConfig encoded by FfiConverterTypeSentryConfig follows.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSentryConfig : FfiConverterRustBuffer<SentryConfig?> {
    override fun read(buf: ByteBuffer): SentryConfig? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSentryConfig.read(buf)
    }

    override fun allocationSize(value: SentryConfig?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For a value whose own encoding is n bytes this returns n + 1.
            return 1UL + FfiConverterTypeSentryConfig.allocationSize(value)
        }
    }

    override fun write(
        value: SentryConfig?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSentryConfig.write(value, buf)
        }
    }
}
