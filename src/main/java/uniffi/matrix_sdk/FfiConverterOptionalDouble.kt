package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalDouble: FfiConverterRustBuffer<Double?> {
    /**
     * Any nonzero tag byte means a Double follows; only 0 reads as null.
     */
    override fun read(buf: ByteBuffer): Double? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterDouble.read(buf)
    }

    /**
     * One tag byte plus its 8 bytes, so null takes exactly 1 byte.
     */
    override fun allocationSize(value: Double?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterDouble.allocationSize(value)
        }
    }

    override fun write(value: Double?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterDouble.write(value, buf)
        }
    }
}
