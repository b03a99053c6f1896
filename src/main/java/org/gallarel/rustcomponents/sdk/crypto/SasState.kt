/*
 * Lists the states of a SAS verification. Only KeysExchanged and Cancelled carry data:
 * KeysExchanged holds the decimals and nullable emoji indices, and Cancelled holds its CancelInfo.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * The steps of a SAS verification.
 */
sealed class SasState {
    object Created : SasState()

    object Started : SasState()

    object Accepted : SasState()

    data class KeysExchanged(
        val `emojis`: List<kotlin.Int>?, 
        val `decimals`: List<kotlin.Int>
    ) : SasState() {
        companion object
    }

    object Confirmed : SasState()

    object Done : SasState()

    data class Cancelled(
        val `cancelInfo`: CancelInfo
    ) : SasState() {
        companion object
    }

    companion object
}
