/*
 * Carries the pickled account, sessions and group sessions with their pickle key, optional backup
 * details, the cross-signing export, tracked users and room settings into one migrate call.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * A legacy store, to be migrated into a new one.
 */
data class MigrationData (
    var `account`: PickledAccount, 
    var `sessions`: List<PickledSession>, 
    var `inboundGroupSessions`: List<PickledInboundGroupSession>, 
    var `pickleKey`: kotlin.ByteArray, 
    var `backupVersion`: kotlin.String?, 
    var `backupRecoveryKey`: kotlin.String?, 
    var `crossSigning`: CrossSigningKeyExport, 
    var `trackedUsers`: List<kotlin.String>, 
    var `roomSettings`: Map<kotlin.String, RoomSettings>
) {
    companion object
}
