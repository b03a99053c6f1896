/*
 * Encodes a nullable HeaderStyle as a tag byte, 0 for null or 1 for present, followed by the
 * style's encoding when it is present.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeHeaderStyle: FfiConverterRustBuffer<HeaderStyle?> {
    override fun read(buf: ByteBuffer): HeaderStyle? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeHeaderStyle.read(buf)
    }

    override fun allocationSize(value: HeaderStyle?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A HeaderStyle always takes 4 bytes, so a present value needs 5 bytes and a null
            // needs 1.
            return 1UL + FfiConverterTypeHeaderStyle.allocationSize(value)
        }
    }

    override fun write(value: HeaderStyle?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeHeaderStyle.write(value, buf)
        }
    }
}
