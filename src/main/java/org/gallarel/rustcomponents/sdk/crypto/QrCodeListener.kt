package org.gallarel.rustcomponents.sdk.crypto

/**
 * Hears the state changes of a QR code verification.
 */
interface QrCodeListener {
    fun `onChange`(`state`: QrCodeState)

    companion object
}
