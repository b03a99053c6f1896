/*
 * Holds the own member record and an optional sender record; both can be reassigned.
 */
package org.gallarel.rustcomponents.sdk

data class RoomMembershipDetails (
    var `ownRoomMember`: RoomMember, 
    var `senderRoomMember`: RoomMember? 
) {
    
    companion object
}
