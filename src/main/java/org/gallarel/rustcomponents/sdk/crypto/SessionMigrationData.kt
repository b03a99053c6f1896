/*
 * Groups a user's and device's identity keys, pickled sessions, inbound group sessions and pickle
 * key into one mutable record.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class SessionMigrationData (
    var userId: kotlin.String, 
    var deviceId: kotlin.String, 
    var curve25519Key: kotlin.String, 
    var ed25519Key: kotlin.String, 
    var sessions: List<PickledSession>, 
    var inboundGroupSessions: List<PickledInboundGroupSession>, 
    var pickleKey: kotlin.ByteArray
) {
    companion object
}
