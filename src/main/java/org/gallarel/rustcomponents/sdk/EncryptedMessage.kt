/*
 * Tells which encryption scheme an event that could not be decrypted used, carrying a sender key
 * or a session ID, or neither for Unknown.
 */
package org.gallarel.rustcomponents.sdk

/**
 * An event that could not be decrypted.
 */
sealed class EncryptedMessage {
    
    data class OlmV1Curve25519AesSha2(
        val `senderKey`: String
        ) : EncryptedMessage() {
        companion object
    }
    
    data class MegolmV1AesSha2(
        val `sessionId`: String
        ) : EncryptedMessage() {
        companion object
    }
    
    object Unknown : EncryptedMessage()
    
    companion object
}
