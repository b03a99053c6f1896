/*
 * Converts SecretStorageV1AesHmacSha2Properties records by encoding two optional strings back to
 * back with no tag or length prefix of their own.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSecretStorageV1AesHmacSha2Properties: FfiConverterRustBuffer<SecretStorageV1AesHmacSha2Properties> {
    override fun read(buf: ByteBuffer): SecretStorageV1AesHmacSha2Properties {
        // Fields are read positionally, iv first and then mac, matching write; swapping either
        // side silently swaps the two values.
        return SecretStorageV1AesHmacSha2Properties(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: SecretStorageV1AesHmacSha2Properties) = (
        FfiConverterOptionalString.allocationSize(value.iv)
        + FfiConverterOptionalString.allocationSize(value.mac)
    )

    override fun write(value: SecretStorageV1AesHmacSha2Properties, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.iv, buf)
        FfiConverterOptionalString.write(value.mac, buf)
    }
}
