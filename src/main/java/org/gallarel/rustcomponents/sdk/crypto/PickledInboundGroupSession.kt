/*
 * Carries a session pickle string with its sender key, room id and backed-up flag.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class PickledInboundGroupSession (
    var `pickle`: kotlin.String, 
    var `senderKey`: kotlin.String, 
    var `roomId`: kotlin.String, 
    var `backedUp`: kotlin.Boolean
) {
    companion object
}
