/*
 * Serializes an optional PkMessage: null takes one zero byte, and a value takes a one byte
 * followed by the PkMessage bytes, which are read back in the same order.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePkMessage : FfiConverterRustBuffer<PkMessage?> {
    override fun read(buf: ByteBuffer): PkMessage? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePkMessage.read(buf)
    }

    override fun allocationSize(value: PkMessage?): ULong {
        if (value == null) {
            return 1u
        } else {
            // For example, a PkMessage whose own encoding is n bytes needs n + 1 bytes here.
            return 1u + FfiConverterTypePkMessage.allocationSize(value)
        }
    }

    override fun write(
        value: PkMessage?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePkMessage.write(value, buf)
        }
    }
}
