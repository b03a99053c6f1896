/*
 * Converts SecretStorageEncryptionAlgorithm values to and from a byte buffer as a 4-byte variant
 * tag followed by the variant's payload. Only V1AesHmacSha2 exists, as tag 1, and it carries a
 * properties record encoded by FfiConverterTypeSecretStorageV1AesHmacSha2Properties.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSecretStorageEncryptionAlgorithm: FfiConverterRustBuffer<SecretStorageEncryptionAlgorithm> {
    override fun read(buf: ByteBuffer): SecretStorageEncryptionAlgorithm {
        // Any tag other than 1 throws instead of treating the bytes as properties.
        return when(buf.getInt()) {
            1 -> SecretStorageEncryptionAlgorithm.V1AesHmacSha2(
                FfiConverterTypeSecretStorageV1AesHmacSha2Properties.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Size is the 4-byte tag plus the size the properties converter reports.
     */
    override fun allocationSize(value: SecretStorageEncryptionAlgorithm) = when(value) {
        is SecretStorageEncryptionAlgorithm.V1AesHmacSha2 -> (
            4UL
            + FfiConverterTypeSecretStorageV1AesHmacSha2Properties.allocationSize(value.properties)
        )
    }

    override fun write(value: SecretStorageEncryptionAlgorithm, buf: ByteBuffer) {
        when(value) {
            is SecretStorageEncryptionAlgorithm.V1AesHmacSha2 -> {
                // The tag must be written before the properties so read can dispatch on it.
                buf.putInt(1)
                FfiConverterTypeSecretStorageV1AesHmacSha2Properties.write(value.properties, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
