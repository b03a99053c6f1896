/*
 * Names the kinds of room state event as a closed set. Each well-known kind is a singleton object,
 * and any other kind is carried as a string in Custom. Code can match on it exhaustively with
 * when, and each singleton has one instance, so equality between two of them is the same as
 * identity.
 */
package org.gallarel.rustcomponents.sdk

sealed class StateEventType  {
    
    object BeaconInfo : StateEventType()
    
    object CallMember : StateEventType()
    
    object MemberHints : StateEventType()
    
    object PolicyRuleRoom : StateEventType()
    
    object PolicyRuleServer : StateEventType()
    
    object PolicyRuleUser : StateEventType()
    
    object RoomAvatar : StateEventType()
    
    object RoomCanonicalAlias : StateEventType()
    
    object RoomCreate : StateEventType()
    
    object RoomEncryption : StateEventType()
    
    object RoomGuestAccess : StateEventType()
    
    object RoomHistoryVisibility : StateEventType()
    
    object RoomImagePack : StateEventType()
    
    object RoomJoinRules : StateEventType()
    
    object RoomMemberEvent : StateEventType()
    
    object RoomLanguage : StateEventType()
    
    object RoomName : StateEventType()
    
    object RoomPinnedEvents : StateEventType()
    
    object RoomPowerLevels : StateEventType()
    
    object RoomServerAcl : StateEventType()
    
    object RoomThirdPartyInvite : StateEventType()
    
    object RoomTombstone : StateEventType()
    
    object RoomTopic : StateEventType()
    
    object SpaceChild : StateEventType()
    
    object SpaceParent : StateEventType()
    
    /**
     * Being a data class, Custom gets value-based equals and hashCode, so two instances holding
     * the same string compare equal.
     */
    data class Custom(
        val value: kotlin.String) : StateEventType() {
        companion object
    }
    companion object
}
