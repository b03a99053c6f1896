/*
 * Encodes the status as a four-byte int equal to its ordinal plus one, and decodes it the same
 * way.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

internal object FfiConverterTypeBackPaginationStatus :
    FfiConverterRustBuffer<BackPaginationStatus> {
    override fun read(buf: ByteBuffer) = try {
        // Subtracting one undoes the write offset, so 2 gives index 1, which is PAGINATING. A
        // value of 0 or 4 falls outside the array and becomes a RuntimeException.
        BackPaginationStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: BackPaginationStatus) = 4UL

    override fun write(value: BackPaginationStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
