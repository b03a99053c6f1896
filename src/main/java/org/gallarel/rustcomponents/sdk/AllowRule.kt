/*
 * Sealed allow rule: RoomMembership names a room by roomId, and Custom carries the rule as a raw
 * JSON string.
 */
package org.gallarel.rustcomponents.sdk

sealed class AllowRule {
    
    data class RoomMembership(
        val `roomId`: kotlin.String
        ) : AllowRule() {
        companion object
    }
    
    data class Custom(
        val `json`: kotlin.String
        ) : AllowRule() {
        companion object
    }
    
    companion object
}
