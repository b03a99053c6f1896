/*
 * Writes QrCodeIntent as a fixed 4-byte integer, its ordinal plus one, and reads it back by
 * subtracting one to index values().
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeQrCodeIntent: FfiConverterRustBuffer<QrCodeIntent> {
    override fun read(buf: ByteBuffer): QrCodeIntent {
        return try {
    // An out-of-range index comes out as a RuntimeException.
    QrCodeIntent.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
}
    }

    override fun allocationSize(value: QrCodeIntent): ULong = 4UL

    override fun write(value: QrCodeIntent, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
