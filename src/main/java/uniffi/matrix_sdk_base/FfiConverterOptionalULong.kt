package uniffi.matrix_sdk_base

import java.nio.ByteBuffer

public object FfiConverterOptionalULong: FfiConverterRustBuffer<ULong?> {
    /**
     * Any nonzero tag byte means a u64 follows; only 0 reads as null.
     */
    override fun read(buf: ByteBuffer): ULong? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterULong.read(buf)
    }

    /**
     * One tag byte plus its 8 bytes, so null takes exactly 1 byte.
     */
    override fun allocationSize(value: ULong?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterULong.allocationSize(value)
        }
    }

    override fun write(value: ULong?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterULong.write(value, buf)
        }
    }
}
