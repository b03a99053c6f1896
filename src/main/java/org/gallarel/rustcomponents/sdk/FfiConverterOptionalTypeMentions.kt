/*
 * Maps nullable Mentions to bytes: null becomes a single 0, and a value becomes 1 followed by its
 * Mentions encoding, which read decodes after checking the first byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMentions: FfiConverterRustBuffer<Mentions?> {
    override fun read(buf: ByteBuffer): Mentions? {
        // Nonzero flags, not only 1, are read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMentions.read(buf)
    }

    override fun allocationSize(value: Mentions?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMentions.allocationSize(value)
        }
    }

    override fun write(value: Mentions?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMentions.write(value, buf)
        }
    }
}
