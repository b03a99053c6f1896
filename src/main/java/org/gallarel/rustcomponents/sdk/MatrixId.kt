/*
 * Models the target of a Matrix link as a closed set: a room by id or alias, a user, or an event
 * reached through its room's id or alias, so a when over MatrixId is exhaustive.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The thing a Matrix link names.
 */
sealed class MatrixId {
    
    data class Room(
        val `id`: String
        ) : MatrixId() {
        companion object
    }
    
    data class RoomAlias(
        val `alias`: String
        ) : MatrixId() {
        companion object
    }
    
    data class User(
        val `id`: String
        ) : MatrixId() {
        companion object
    }
    
    data class EventOnRoomId(
        val `roomId`: String, 
        val `eventId`: String
        ) : MatrixId() {
        companion object
    }
    
    /**
     * Unlike EventOnRoomId, the room is named by alias here, so the first field holds an alias.
     */
    data class EventOnRoomAlias(
        val `alias`: String, 
        val `eventId`: String
        ) : MatrixId() {
        companion object
    }
    
    companion object
}
