/*
 * Models each stage of a QR-code login as a sealed hierarchy: object variants carry no data, while
 * data-class variants carry a payload. destroy picks the current variant and hands its payload to
 * Disposable.destroy, so a caller holding any progress value releases it with one call.
 */
package org.gallarel.rustcomponents.sdk

sealed class GeneratedQrLoginProgress: Disposable {
    object Starting : GeneratedQrLoginProgress()

    data class QrReady(
        val qrCode: QrCodeData) : GeneratedQrLoginProgress() {
        companion object
    }
    
    data class QrScanned(
        val checkCodeSender: CheckCodeSender) : GeneratedQrLoginProgress() {
        companion object
    }
    
    data class WaitingForToken(
        val userCode: kotlin.String) : GeneratedQrLoginProgress() {
        companion object
    }
    
    object SyncingSecrets : GeneratedQrLoginProgress()

    object Done : GeneratedQrLoginProgress()

    /**
     * The when covers every sealed subclass, so a new variant needs a branch here; the trailing
     * Unit gives each branch, and destroy, a Unit result.
     */
    override fun destroy() = when(this) {
        is GeneratedQrLoginProgress.Starting -> {}
        is GeneratedQrLoginProgress.QrReady -> {
            Disposable.destroy(qrCode)
            Unit
        }
        is GeneratedQrLoginProgress.QrScanned -> {
            Disposable.destroy(checkCodeSender)
            Unit
        }
        is GeneratedQrLoginProgress.WaitingForToken -> {
            Disposable.destroy(userCode)
            Unit
        }
        is GeneratedQrLoginProgress.SyncingSecrets -> {}
        is GeneratedQrLoginProgress.Done -> {}
    }

    companion object
}
