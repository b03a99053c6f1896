/*
 * Maps X509SignatureScheme to a 4-byte Int holding its 1-based ordinal and back.
 * FfiConverterRustBuffer turns this read and write into lift and lower through a RustBuffer.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeX509SignatureScheme: FfiConverterRustBuffer<X509SignatureScheme> {
    /**
     * Values are 1-based ordinals. A 0 or anything past the last constant raises RuntimeException.
     */
    override fun read(buf: ByteBuffer): X509SignatureScheme {
        return try {
            X509SignatureScheme.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            // The original exception is kept as the cause, so the out-of-range index stays visible
            // in the trace.
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    /**
     * This matches exactly what write puts, so lowerIntoRustBuffer ends with len set to 4.
     */
    override fun allocationSize(value: X509SignatureScheme): ULong = 4UL

    override fun write(value: X509SignatureScheme, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
