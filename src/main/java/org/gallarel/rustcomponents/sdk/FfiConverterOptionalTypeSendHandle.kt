/*
 * Reads and writes a SendHandle that may be null, prefixing a presence byte to the bytes handled
 * by FfiConverterTypeSendHandle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSendHandle : FfiConverterRustBuffer<SendHandle?> {
    override fun read(buf: ByteBuffer): SendHandle? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSendHandle.read(buf)
    }

    override fun allocationSize(value: SendHandle?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSendHandle.allocationSize(value)
        }
    }

    override fun write(
        value: SendHandle?,
        buf: ByteBuffer,
    ) {
        // Null is written as a lone 0 byte with nothing after it, matching the size of 1 from
        // allocationSize.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSendHandle.write(value, buf)
        }
    }
}
