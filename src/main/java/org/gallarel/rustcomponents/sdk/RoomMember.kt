/*
 * A mutable data class of one member; RoomMembersIterator.nextChunk returns these in lists.
 */
package org.gallarel.rustcomponents.sdk

/**
 * A member of a room.
 */
data class RoomMember (
    var `userId`: String,
    var `displayName`: String?,
    var `avatarUrl`: String?,
    var `membership`: MembershipState,
    var `isNameAmbiguous`: Boolean,
    var `powerLevel`: PowerLevel,
    var `isIgnored`: Boolean
) {
    companion object
}
