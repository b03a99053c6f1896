/*
 * Converts a nullable SecretStorageKey to and from a buffer by writing a one-byte tag first: 0
 * means null with nothing after it, and 1 means a key follows, encoded by
 * FfiConverterTypeSecretStorageKey.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeSecretStorageKey: FfiConverterRustBuffer<SecretStorageKey?> {
    override fun read(buf: ByteBuffer): SecretStorageKey? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSecretStorageKey.read(buf)
    }

    override fun allocationSize(value: SecretStorageKey?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // One tag byte plus the key's own size, so a key needing 40 bytes takes 41.
            return 1UL + FfiConverterTypeSecretStorageKey.allocationSize(value)
        }
    }

    override fun write(value: SecretStorageKey?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSecretStorageKey.write(value, buf)
        }
    }
}
