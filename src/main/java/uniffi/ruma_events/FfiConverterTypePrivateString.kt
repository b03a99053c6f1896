/*
 * Maps a PrivateString to a Long handle and back: lower takes the handle from uniffiCloneHandle,
 * and lift wraps a Long in a new PrivateString. Buffer reads and writes move that handle as one
 * 8-byte Long.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

internal object FfiConverterTypePrivateString: FfiConverter<PrivateString, Long> {
    override fun lower(value: PrivateString): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): PrivateString {
        return PrivateString(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): PrivateString {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: PrivateString) = 8UL

    override fun write(value: PrivateString, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
