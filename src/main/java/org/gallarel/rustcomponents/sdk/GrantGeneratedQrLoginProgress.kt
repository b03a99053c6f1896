/*
 * Models each stage of granting a login through a generated QR code as a sealed hierarchy:
 * singleton variants hold nothing, and data variants hold what that stage needs. destroy matches
 * the current variant and passes its fields to Disposable.destroy, and the payload-free stages do
 * nothing.
 */
package org.gallarel.rustcomponents.sdk

sealed class GrantGeneratedQrLoginProgress: Disposable {
    object Starting : GrantGeneratedQrLoginProgress()

    data class QrReady(
        val qrCode: QrCodeData) : GrantGeneratedQrLoginProgress() {
        companion object
    }
    
    data class QrScanned(
        val checkCodeSender: CheckCodeSender) : GrantGeneratedQrLoginProgress() {
        companion object
    }
    
    data class WaitingForAuth(
        val verificationUri: kotlin.String, 
        val continuationSender: ContinuationMessageSender) : GrantGeneratedQrLoginProgress() {
        companion object
    }
    
    object SyncingSecrets : GrantGeneratedQrLoginProgress()

    object Done : GrantGeneratedQrLoginProgress()

    override fun destroy() = when(this) {
        is GrantGeneratedQrLoginProgress.Starting -> {}
        is GrantGeneratedQrLoginProgress.QrReady -> {
            Disposable.destroy(qrCode)
            Unit
        }
        is GrantGeneratedQrLoginProgress.QrScanned -> {
            Disposable.destroy(checkCodeSender)
            Unit
        }
        is GrantGeneratedQrLoginProgress.WaitingForAuth -> {
            // WaitingForAuth is the only two-field variant, so one call receives both the
            // verification URI and the continuation sender.
            Disposable.destroy(verificationUri, continuationSender)
            Unit
        }
        is GrantGeneratedQrLoginProgress.SyncingSecrets -> {}
        is GrantGeneratedQrLoginProgress.Done -> {}
    }

    companion object
}
