/*
 * Passes an OAuthAuthorizationData across the boundary as a Long handle. lower sends the result of
 * uniffiCloneHandle, and lift wraps an incoming handle in a new object. In a buffer the handle
 * takes eight bytes.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOAuthAuthorizationData : FfiConverter<OAuthAuthorizationData, Long> {
    override fun lower(value: OAuthAuthorizationData): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): OAuthAuthorizationData {
        return OAuthAuthorizationData(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OAuthAuthorizationData {
        // read and write reuse lift and lower, so the buffer holds the same handle that a direct
        // call would pass.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: OAuthAuthorizationData) = 8UL

    override fun write(value: OAuthAuthorizationData, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
