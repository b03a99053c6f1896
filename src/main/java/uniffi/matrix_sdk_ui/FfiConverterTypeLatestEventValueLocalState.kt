/*
 * Encodes LatestEventValueLocalState as a 4-byte int equal to ordinal plus one, so the first
 * constant travels as 1. Reading 0 or any out-of-range number throws RuntimeException.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeLatestEventValueLocalState: FfiConverterRustBuffer<LatestEventValueLocalState> {
    override fun read(buf: ByteBuffer) = try {
        LatestEventValueLocalState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: LatestEventValueLocalState) = 4UL
    override fun write(value: LatestEventValueLocalState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
