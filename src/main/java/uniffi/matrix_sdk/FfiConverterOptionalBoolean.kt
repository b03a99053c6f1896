package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalBoolean: FfiConverterRustBuffer<Boolean?> {
    /**
     * Any nonzero tag byte means a Boolean follows; only 0 reads as null.
     */
    override fun read(buf: ByteBuffer): Boolean? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterBoolean.read(buf)
    }

    /**
     * One tag byte plus its one byte, so null takes exactly 1 byte.
     */
    override fun allocationSize(value: Boolean?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterBoolean.allocationSize(value)
        }
    }

    override fun write(value: Boolean?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterBoolean.write(value, buf)
        }
    }
}
