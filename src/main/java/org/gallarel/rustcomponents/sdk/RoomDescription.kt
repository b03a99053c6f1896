package org.gallarel.rustcomponents.sdk

/**
 * A room found in the room directory.
 */
data class RoomDescription (
    var `roomId`: String,
    var `name`: String?,
    var `topic`: String?,
    var `alias`: String?,
    var `avatarUrl`: String?,
    var `joinedMembers`: ULong,
    var `isWorldReadable`: Boolean
) {
    companion object
}
