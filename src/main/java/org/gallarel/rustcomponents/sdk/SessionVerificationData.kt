/*
 * Two forms of the short auth string: a list of SessionVerificationEmoji objects with a ByteArray
 * of indices, or a list of unsigned 16-bit decimal values.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The short auth string of a verification.
 */
sealed class SessionVerificationData {
    
    data class Emojis(
        val `emojis`: List<SessionVerificationEmoji>, 
        val `indices`: ByteArray
        ) : SessionVerificationData() {
        companion object
    }
    
    data class Decimals(
        val `values`: List<UShort>
        ) : SessionVerificationData() {
        companion object
    }
    
    companion object
}
