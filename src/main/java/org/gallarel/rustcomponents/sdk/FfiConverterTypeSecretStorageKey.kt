/*
 * Passes SecretStorageKey across the boundary as a Long handle instead of as fields. lower hands
 * out the result of uniffiCloneHandle, lift wraps an incoming handle, and read and write move that
 * Long as 8 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSecretStorageKey: FfiConverter<SecretStorageKey, Long> {
    override fun lower(value: SecretStorageKey): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SecretStorageKey {
        return SecretStorageKey(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: SecretStorageKey) = 8uL

    override fun write(value: SecretStorageKey, buf: ByteBuffer) {
        buf.putLong(FfiConverterTypeSecretStorageKey.lower(value))
    }
}
