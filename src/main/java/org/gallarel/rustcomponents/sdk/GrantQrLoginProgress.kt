/*
 * Progress states for granting a login by QR code. Only EstablishingSecureChannel and
 * WaitingForAuth carry data; the other states are singleton objects.
 */
package org.gallarel.rustcomponents.sdk

sealed class GrantQrLoginProgress {
    
    object Starting : GrantQrLoginProgress()
    
    /**
     * The check code is given both as a UByte and as a string.
     */
    data class EstablishingSecureChannel(
        val `checkCode`: kotlin.UByte, 
        val `checkCodeString`: kotlin.String
        ) : GrantQrLoginProgress() {
        companion object
    }
    
    data class WaitingForAuth(
        val `verificationUri`: kotlin.String, 
        val `continuationSender`: ContinuationMessageSender
        ) : GrantQrLoginProgress() {
        companion object
    }
    
    object SyncingSecrets : GrantQrLoginProgress()
    
    object Done : GrantQrLoginProgress()
    
    companion object
}
