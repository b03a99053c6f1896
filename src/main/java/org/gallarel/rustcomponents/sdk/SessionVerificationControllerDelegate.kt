/*
 * Callbacks accepted by SessionVerificationController.setDelegate, one for each step of a
 * verification flow: from receiving or accepting a request, through SAS start and data, to fail,
 * cancel or finish.
 */
package org.gallarel.rustcomponents.sdk

interface SessionVerificationControllerDelegate {
    fun `didReceiveVerificationRequest`(`details`: SessionVerificationRequestDetails)

    fun `didAcceptVerificationRequest`()

    fun `didStartSasVerification`()

    /**
     * Carries either the emoji form or the decimal form of the short auth string.
     */
    fun `didReceiveVerificationData`(`data`: SessionVerificationData)

    fun `didFail`()

    fun `didCancel`()

    fun `didFinish`()

    companion object
}
