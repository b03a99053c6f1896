/*
 * Encodes a nullable Request as one tag byte, plus the Request's encoding when the tag is 1; read,
 * allocationSize and write all follow that layout.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRequest : FfiConverterRustBuffer<Request?> {
    override fun read(buf: ByteBuffer): Request? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRequest.read(buf)
    }

    override fun allocationSize(value: Request?): ULong {
        // A null Request costs exactly one byte, the zero tag.
        if (value == null) {
            return 1u
        } else {
            return 1u + FfiConverterTypeRequest.allocationSize(value)
        }
    }

    override fun write(
        value: Request?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRequest.write(value, buf)
        }
    }
}
