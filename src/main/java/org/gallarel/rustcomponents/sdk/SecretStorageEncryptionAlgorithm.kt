/*
 * Sealed choice of secret storage encryption algorithm; its one variant, V1AesHmacSha2, carries
 * that algorithm's properties.
 */
package org.gallarel.rustcomponents.sdk

sealed class SecretStorageEncryptionAlgorithm {
    
    data class V1AesHmacSha2(
        val properties: org.gallarel.rustcomponents.sdk.SecretStorageV1AesHmacSha2Properties) : SecretStorageEncryptionAlgorithm() {
        companion object
    }
    
    
    companion object
}
