/*
 * Reads and writes EventItemOrigin as a four-byte 1-based ordinal inside a RustBuffer.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

public object FfiConverterTypeEventItemOrigin: FfiConverterRustBuffer<EventItemOrigin> {
    /**
     * Values are 1-based ordinals. A 0 or anything past the last constant raises RuntimeException.
     */
    override fun read(buf: ByteBuffer): EventItemOrigin {
        return try {
            // Subtracting 1 undoes write's offset, so 3 selects values()[2]; a bad index throws
            // ArrayIndexOutOfBoundsException, which the catch below covers.
            EventItemOrigin.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: EventItemOrigin): ULong = 4UL

    override fun write(value: EventItemOrigin, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
