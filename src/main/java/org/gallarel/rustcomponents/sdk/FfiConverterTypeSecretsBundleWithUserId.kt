/*
 * Passes SecretsBundleWithUserId objects across the boundary as a single 64-bit handle, either
 * directly through lower and lift or as 8 bytes in a buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeSecretsBundleWithUserId: FfiConverter<SecretsBundleWithUserId, Long> {
    override fun lower(value: SecretsBundleWithUserId): Long {
        // Sends the value returned by uniffiCloneHandle rather than a stored field, so every
        // lowering asks the object for a handle.
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SecretsBundleWithUserId {
        return SecretsBundleWithUserId(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SecretsBundleWithUserId {
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, the size of the single Long handle.
     */
    override fun allocationSize(value: SecretsBundleWithUserId) = 8UL

    override fun write(value: SecretsBundleWithUserId, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
