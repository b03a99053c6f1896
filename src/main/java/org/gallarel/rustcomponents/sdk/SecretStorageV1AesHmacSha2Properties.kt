/*
 * Holds the optional iv and mac strings of a secret storage key.
 */
package org.gallarel.rustcomponents.sdk

data class SecretStorageV1AesHmacSha2Properties (
    var `iv`: kotlin.String?,
    var `mac`: kotlin.String?
) {
    companion object
}
