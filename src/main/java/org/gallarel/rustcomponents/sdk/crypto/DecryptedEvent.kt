package org.gallarel.rustcomponents.sdk.crypto

/**
 * A room event in the clear, with what is known of its sender.
 */
data class DecryptedEvent (
    var `clearEvent`: kotlin.String, 
    var `senderCurve25519Key`: kotlin.String, 
    var `claimedEd25519Key`: kotlin.String?, 
    var `forwardingCurve25519Chain`: List<kotlin.String>, 
    var `shieldState`: ShieldState
) {
    companion object
}
