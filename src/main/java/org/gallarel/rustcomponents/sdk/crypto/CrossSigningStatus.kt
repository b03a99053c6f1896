/*
 * Flags presence of the master, self-signing and user-signing keys.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class CrossSigningStatus (
    var `hasMaster`: kotlin.Boolean, 
    var `hasSelfSigning`: kotlin.Boolean, 
    var `hasUserSigning`: kotlin.Boolean
) {
    companion object
}
