/*
 * Pairs a verification request with the outgoing request that must be sent for it.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class RequestVerificationResult (
    var `verification`: VerificationRequest, 
    var `request`: OutgoingVerificationRequest
) {
    companion object
}
