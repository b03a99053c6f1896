/*
 * Carries SecretsBundle across the boundary as a 64-bit handle. lower sends the handle from
 * uniffiCloneHandle, and lift wraps a received handle in a new SecretsBundle.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeSecretsBundle: FfiConverter<SecretsBundle, Long> {
    override fun lower(value: SecretsBundle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SecretsBundle {
        return SecretsBundle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SecretsBundle {
        return lift(buf.getLong())
    }

    /**
     * Fixed at 8 bytes, the size of one Long handle.
     */
    override fun allocationSize(value: SecretsBundle) = 8UL

    override fun write(value: SecretsBundle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
