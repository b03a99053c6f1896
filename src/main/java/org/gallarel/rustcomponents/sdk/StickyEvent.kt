/*
 * Holds one sticky event: its key, id, expiry in milliseconds, JSON and optional encryption info.
 */
package org.gallarel.rustcomponents.sdk

data class StickyEvent (
    var `key`: StickyKey, 
    var `eventId`: kotlin.String, 
    var /* `u64` */ `expiresAtMs`: kotlin.ULong, 
    var `eventJson`: kotlin.String, 
    var `encryptionInfo`: EventEncryptionInfo?, 
) {
    
    companion object
}
