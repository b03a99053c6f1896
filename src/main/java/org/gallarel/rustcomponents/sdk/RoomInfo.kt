/*
 * A mutable data class of a room's fields; joinedMembersCount is a ULong, so it is never negative.
 */
package org.gallarel.rustcomponents.sdk

/**
 * What is known of a room.
 */
data class RoomInfo (
    var `id`: String,
    var `displayName`: String?,
    var `rawName`: String?,
    var `topic`: String?,
    var `avatarUrl`: String?,
    var `isDirect`: Boolean,
    var `isSpace`: Boolean,
    var `membership`: Membership,
    var `joinedMembersCount`: ULong
) {
    companion object
}
