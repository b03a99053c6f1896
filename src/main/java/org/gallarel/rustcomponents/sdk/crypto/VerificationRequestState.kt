/*
 * Lists the states of a verification request. Ready carries both sides' method lists, and
 * Cancelled carries its CancelInfo, while Requested and Done carry no data.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * The steps of a verification request.
 */
sealed class VerificationRequestState {
    object Requested : VerificationRequestState()

    data class Ready(
        val `theirMethods`: List<kotlin.String>, 
        val `ourMethods`: List<kotlin.String>
    ) : VerificationRequestState() {
        companion object
    }

    object Done : VerificationRequestState()

    data class Cancelled(
        val `cancelInfo`: CancelInfo
    ) : VerificationRequestState() {
        companion object
    }

    companion object
}
