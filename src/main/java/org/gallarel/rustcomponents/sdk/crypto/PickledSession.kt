/*
 * Pairs a session pickle string with the sender key it belongs to.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class PickledSession (
    var `pickle`: kotlin.String, 
    var `senderKey`: kotlin.String
) {
    companion object
}
