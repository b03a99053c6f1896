package uniffi.matrix_sdk_ui

import com.sun.jna.Native
import java.nio.ByteBuffer

/** JNA [FfiConverter] for zero-copy by-reference `&[u8]` uniffi args.
 *
 * Only the FOREIGN->RUST direction ([lower]) is supported: it exposes a
 * direct [ByteBuffer]'s memory to the Rust side without any copy. The
 * non-argument-position methods ([lift]/[read]/[write]/[allocationSize])
 * do not apply to a by-reference input type and throw.
 */
object FfiConverterByRefBytes : FfiConverter<ByteBuffer, ForeignBytes.ByValue> {
    override fun lower(value: ByteBuffer): ForeignBytes.ByValue {
        // Only a direct buffer has native memory that Rust can read in place; a heap buffer would
        // need a copy.
        require(value.isDirect) {
            "UniFFI zero-copy &[u8] requires a direct ByteBuffer. Use ByteBuffer.allocateDirect()."
        }
        // The length is the buffer's remaining bytes; an empty buffer is
        // passed as a null pointer.
        val remaining = value.remaining()
        val fb = ForeignBytes.ByValue()
        fb.len = remaining
        // Rust reads this memory without copying, so the buffer must stay alive and unmodified
        // until the call returns.
        fb.data = if (remaining == 0) null else Native.getDirectBufferPointer(value).share(value.position().toLong())
        return fb
    }

    /**
     * This and the methods below always throw, because these bytes are never returned from Rust or
     * nested inside another value.
     */
    override fun lift(value: ForeignBytes.ByValue): ByteBuffer {
        throw IllegalStateException(
            "ByRef bytes cannot be lifted: zero-copy &[u8] only flows foreign->Rust",
        )
    }

    override fun read(buf: ByteBuffer): ByteBuffer {
        throw IllegalStateException(
            "ByRef bytes cannot be read from a buffer: zero-copy &[u8] is only supported " +
                "in argument position, not nested in records/options/etc.",
        )
    }

    override fun write(value: ByteBuffer, buf: ByteBuffer) {
        throw IllegalStateException(
            "ByRef bytes cannot be written to a buffer: zero-copy &[u8] is only supported " +
                "in argument position, not nested in records/options/etc.",
        )
    }

    override fun allocationSize(value: ByteBuffer): ULong {
        throw IllegalStateException(
            "ByRef bytes have no RustBuffer allocation size: zero-copy &[u8] is only supported " +
                "in argument position, not nested in records/options/etc.",
        )
    }
}
