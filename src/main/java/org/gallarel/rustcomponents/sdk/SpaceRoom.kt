/*
 * Holds one room's details, the type that SpaceRoomListInterface returns from rooms() and space()
 * and that SpaceRoomListSpaceListener.onUpdate receives.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Every property is var, and the data class generates equals, hashCode and copy over all
 * seventeen.
 */
public data class SpaceRoom(
    public var `roomId`: kotlin.String, 
    public var `canonicalAlias`: kotlin.String?, 
    public var `displayName`: kotlin.String, 
    public var `rawName`: kotlin.String?, 
    public var `topic`: kotlin.String?, 
    public var `avatarUrl`: kotlin.String?, 
    public var `roomType`: RoomType, 
    public var `numJoinedMembers`: kotlin.ULong, 
    public var `joinRule`: JoinRule?, 
    public var `worldReadable`: kotlin.Boolean?, 
    public var `guestCanJoin`: kotlin.Boolean, 
    public var `isDirect`: kotlin.Boolean?, 
    public var `childrenCount`: kotlin.ULong, 
    public var `state`: Membership?, 
    public var `heroes`: List<RoomHero>?, 
    public var `via`: List<kotlin.String>, 
    public var `isDm`: kotlin.Boolean?, 
    ) {
    /**
     * The empty companion object gives callers a place to attach extension functions.
     */
    public companion object
}
