/*
 * Sealed states of a QR login. Starting, SyncingSecrets and Done carry nothing.
 * EstablishingSecureChannel holds a check code both as an unsigned byte and as a string, and
 * WaitingForToken holds a user code.
 */
package org.gallarel.rustcomponents.sdk

sealed class QrLoginProgress {
    
    object Starting : QrLoginProgress()
    
    data class EstablishingSecureChannel(
        val `checkCode`: kotlin.UByte, 
        val `checkCodeString`: kotlin.String
        ) : QrLoginProgress() {
        companion object
    }
    
    data class WaitingForToken(
        val `userCode`: kotlin.String
        ) : QrLoginProgress() {
        companion object
    }
    
    object SyncingSecrets : QrLoginProgress()
    
    object Done : QrLoginProgress()
    
    companion object
}
