/*
 * Sealed set of state event content kinds. Most variants are singleton objects with no data;
 * RoomMemberContent and RoomTopic are data classes holding fields. A `when` over the type can
 * therefore be exhaustive without an else branch.
 */
package org.gallarel.rustcomponents.sdk

sealed class StateEventContent {
    
    object PolicyRuleRoom : StateEventContent()
    
    object PolicyRuleServer : StateEventContent()
    
    object PolicyRuleUser : StateEventContent()
    
    object RoomAvatar : StateEventContent()
    
    object RoomCanonicalAlias : StateEventContent()
    
    object RoomCreate : StateEventContent()
    
    object RoomEncryption : StateEventContent()
    
    object RoomGuestAccess : StateEventContent()
    
    object RoomHistoryVisibility : StateEventContent()
    
    object RoomJoinRules : StateEventContent()
    
    /**
     * The only variant that pairs a user id with a membership state. Equality compares both
     * fields.
     */
    data class RoomMemberContent(
        val `userId`: kotlin.String, 
        val `membershipState`: MembershipState
        ) : StateEventContent() {
        companion object
    }
    
    object RoomName : StateEventContent()
    
    object RoomPinnedEvents : StateEventContent()
    
    object RoomPowerLevels : StateEventContent()
    
    object RoomServerAcl : StateEventContent()
    
    object RoomThirdPartyInvite : StateEventContent()
    
    object RoomTombstone : StateEventContent()
    
    /**
     * Carries only the topic text, and equality and hashing use it.
     */
    data class RoomTopic(
        val `topic`: kotlin.String
        ) : StateEventContent() {
        companion object
    }
    
    object SpaceChild : StateEventContent()
    
    object SpaceParent : StateEventContent()
    
    object BeaconInfo : StateEventContent()
    
    companion object
}
