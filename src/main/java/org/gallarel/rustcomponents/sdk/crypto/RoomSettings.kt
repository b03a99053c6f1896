/*
 * Holds a room's encryption algorithm and its onlyAllowTrustedDevices flag.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class RoomSettings (
    var `algorithm`: EventEncryptionAlgorithm, 
    var `onlyAllowTrustedDevices`: kotlin.Boolean
) {
    companion object
}
