/*
 * Stores a LocalTrust inside a RustBuffer as a 4-byte Int holding its ordinal plus one, so the
 * encoding follows the enum's constant order.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeLocalTrust: FfiConverterRustBuffer<LocalTrust> {
    override fun read(buf: ByteBuffer): LocalTrust {
        return try {
    // A read Int below 1 or above the constant count indexes outside values() and is rethrown as a
    // RuntimeException.
    LocalTrust.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
}
    }

    override fun allocationSize(value: LocalTrust): ULong = 4UL

    override fun write(value: LocalTrust, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
