/*
 * Pairs a member with an optional second RoomMember, which may be null.
 */
package org.gallarel.rustcomponents.sdk

data class RoomMemberWithSenderInfo (
    var `roomMember`: RoomMember,
    var `senderInfo`: RoomMember?
) {
    companion object
}
