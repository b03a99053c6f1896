/*
 * Passes CrossSigningSecrets across the boundary as a 64-bit handle. lower and write send the
 * handle returned by uniffiCloneHandle, while lift and read wrap a received handle in a new
 * CrossSigningSecrets.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeCrossSigningSecrets: FfiConverter<CrossSigningSecrets, Long> {
    override fun lower(value: CrossSigningSecrets): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): CrossSigningSecrets {
        return CrossSigningSecrets(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): CrossSigningSecrets {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: CrossSigningSecrets) = 8UL

    override fun write(value: CrossSigningSecrets, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
