/*
 * Per-room account data events as a closed set of variants, each a data class holding only its
 * payload, so a `when` over them can be exhaustive.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomAccountDataEvent {
    
    data class FullyReadEvent(
        val `eventId`: kotlin.String
        ) : RoomAccountDataEvent() {
        companion object
    }
    
    data class MarkedUnread(
        val `unread`: kotlin.Boolean
        ) : RoomAccountDataEvent() {
        companion object
    }
    
    /**
     * Maps each TagName to its TagInfo; as a Map, each name appears at most once.
     */
    data class Tag(
        val `tags`: Map<TagName, TagInfo>
        ) : RoomAccountDataEvent() {
        companion object
    }
    
    data class UnstableMarkedUnread(
        val `unread`: kotlin.Boolean
        ) : RoomAccountDataEvent() {
        companion object
    }
    
    companion object
}
