/*
 * Wraps the QrCode converter to handle null by prefixing a tag byte of 0 or 1, so the reader knows
 * whether a QrCode encoding follows.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeQrCode : FfiConverterRustBuffer<QrCode?> {
    override fun read(buf: ByteBuffer): QrCode? {
        // A zero tag leaves the buffer positioned just past that one byte.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeQrCode.read(buf)
    }

    override fun allocationSize(value: QrCode?): ULong {
        if (value == null) {
            return 1u
        } else {
            return 1u + FfiConverterTypeQrCode.allocationSize(value)
        }
    }

    override fun write(
        value: QrCode?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeQrCode.write(value, buf)
        }
    }
}
