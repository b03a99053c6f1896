/*
 * Encodes each SignatureState as its ordinal plus 1 in a single Int, and decodes by indexing
 * values() with that Int minus 1, so write and read must stay inverse.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeSignatureState: FfiConverterRustBuffer<SignatureState> {
    /**
     * Values are 1-based ordinals. A 0 or anything past the last constant raises RuntimeException.
     */
    override fun read(buf: ByteBuffer): SignatureState {
        return try {
            // A negative Int also lands in the catch, because indexing the values() array throws
            // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException.
            SignatureState.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: SignatureState): ULong = 4UL

    override fun write(value: SignatureState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
