package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.RoomPinnedEventsChange

/**
 * Being sealed, every subclass is declared in this file, so a `when` over OtherState can be
 * exhaustive without an else branch. Adding a case makes such exhaustive matches fail to compile
 * until they handle it.
 */
sealed class OtherState {
    /**
     * State event that defines the avatar URL for a room.
     */
    data class RoomAvatar(val url: String?) : OtherState() {
        companion object
    }
    /**
     * A state event that defines the name of a room.
     */
    data class RoomName(val name: String?) : OtherState() {
        companion object
    }
    /**
     * A state event that defines the canonical alias of a room.
     */
    object RoomCanonicalAlias : OtherState()
    /**
     * A state event that defines if a room is encrypted.
     */
    object RoomEncryption : OtherState()
    /**
     * A state event that defines if guest users can join a room.
     */
    object RoomGuestAccess : OtherState()
    /**
     * A state event that defines who can see the room history.
     */
    data class RoomHistoryVisibility(val historyVisibility: HistoryVisibility) : OtherState() {
        companion object
    }
    /**
     * A state event that defines how a user can join a room.
     */
    data class RoomJoinRules(val joinRule: JoinRule?) : OtherState() {
        companion object
    }
    /**
     * A state event that defines the pinned events of a room.
     */
    data class RoomPinnedEvents(val change: RoomPinnedEventsChange) : OtherState() {
        companion object
    }
    /**
     * A state event that defines the power levels for users in a room, as a map of the user
     * ids to their power level.
     */
    data class RoomPowerLevels(
        val events: Map<FfiTimelineEventType, Long>,
        val previousEvents: Map<FfiTimelineEventType, Long>?,
        /**
         * The map of user IDs to power levels.
         */
        val users: Map<String, Long>,
        /**
         * The power levels before this event, if available.
         */
        val previousUsers: Map<String, Long>?,
        val thresholds: PowerLevelChanges,
        val previousThresholds: PowerLevelChanges?
    ) : OtherState() {
        companion object
    }
    /**
     * A state event that defines if a set of servers are allowed to participate in the room.
     */
    object RoomServerAcl : OtherState()
    /**
     * A state event that defines the invitation token of a room.
     */
    data class RoomThirdPartyInvite(val displayName: String?) : OtherState() {
        companion object
    }
    /**
     * A state event that defines the room that this room succeeds, if any, and thus whether this
     * room is an upgrade to that predecessor room.
     */
    data class RoomCreate(val federate: Boolean) : OtherState() {
        companion object
    }
    /**
     * A state event that defines if a room has been upgraded to a different room version.
     */
    object RoomTombstone : OtherState()
    /**
     * A state event that defines the topic of the room.
     */
    data class RoomTopic(val topic: String?) : OtherState() {
        companion object
    }
    /**
     * A state event that defines links to rooms considered to be rooms within a space.
     */
    object SpaceChild : OtherState()
    /**
     * A state event that defines if a space room can be considered a sub space of another.
     */
    object SpaceParent : OtherState()
    /**
     * A user other state event defining the rules for users in a room.
     */
    object PolicyRuleUser : OtherState()
    /**
     * A room other state event defining the rules for rooms in a room.
     */
    object PolicyRuleRoom : OtherState()
    /**
     * A server other state event defining the rules for servers in a room.
     */
    object PolicyRuleServer : OtherState()
    /**
     * The only case that carries its event type as a string. Every other case identifies its type
     * by the subclass alone.
     */
    data class Custom(val eventType: String) : OtherState() {
        companion object
    }

    /**
     * These empty companion objects give a receiver for extension functions declared on the
     * Companion. They hold no state.
     */
    companion object
}
