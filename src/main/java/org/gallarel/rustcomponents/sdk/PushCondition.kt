/*
 * Offers four condition forms. EventMatch pairs a key with a pattern, RoomMemberCount holds a
 * prefix string, SenderNotificationPermission holds a key, and ContainsDisplayName is a singleton
 * that carries no data.
 */
package org.gallarel.rustcomponents.sdk

/**
 * A condition of a push rule.
 */
sealed class PushCondition {
    
    data class EventMatch(
        val `key`: String, 
        val `pattern`: String
        ) : PushCondition() {
        companion object
    }
    
    object ContainsDisplayName : PushCondition()
    
    data class RoomMemberCount(
        val `prefix`: String
        ) : PushCondition() {
        companion object
    }
    
    data class SenderNotificationPermission(
        val `key`: String
        ) : PushCondition() {
        companion object
    }
    
    companion object
}
