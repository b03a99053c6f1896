/*
 * Encodes a nullable ReplyParameters as a presence byte, 0 for null, or 1 followed by the
 * parameters' own encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeReplyParameters: FfiConverterRustBuffer<ReplyParameters?> {
    override fun read(buf: ByteBuffer): ReplyParameters? {
        // Any nonzero tag byte means present, and the value is read right after it.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeReplyParameters.read(buf)
    }

    override fun allocationSize(value: ReplyParameters?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra byte covers the tag that write puts first.
            return 1UL + FfiConverterTypeReplyParameters.allocationSize(value)
        }
    }

    override fun write(value: ReplyParameters?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeReplyParameters.write(value, buf)
        }
    }
}
