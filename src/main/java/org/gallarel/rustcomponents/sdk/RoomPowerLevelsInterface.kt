package org.gallarel.rustcomponents.sdk

import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

/**
 * The power levels of a room, and what they allow the own user or another user to do there.
 */
interface RoomPowerLevelsInterface {

    fun `canOwnUserBan`(): Boolean

    fun `canOwnUserInvite`(): Boolean

    fun `canOwnUserKick`(): Boolean

    fun `canOwnUserPinUnpin`(): Boolean

    fun `canOwnUserRedactOther`(): Boolean

    fun `canOwnUserRedactOwn`(): Boolean

    fun `canOwnUserSendMessage`(`message`: MessageLikeEventType): Boolean

    fun `canOwnUserSendState`(`stateEvent`: StateEventType): Boolean

    fun `canOwnUserTriggerRoomNotification`(): Boolean

    fun `canUserBan`(`userId`: kotlin.String): Boolean

    fun `canUserInvite`(`userId`: kotlin.String): Boolean

    fun `canUserKick`(`userId`: kotlin.String): Boolean

    fun `canUserPinUnpin`(`userId`: kotlin.String): Boolean

    fun `canUserRedactOther`(`userId`: kotlin.String): Boolean

    fun `canUserRedactOwn`(`userId`: kotlin.String): Boolean

    fun `canUserSendMessage`(`userId`: kotlin.String, `message`: MessageLikeEventType): Boolean

    fun `canUserSendState`(`userId`: kotlin.String, `stateEvent`: StateEventType): Boolean

    fun `canUserTriggerRoomNotification`(`userId`: kotlin.String): Boolean

    /**
     * The power level of each user that the room names, by user id.
     */
    fun `userPowerLevels`(): Map<kotlin.String, kotlin.Long>

    fun `values`(): RoomPowerLevelsValues

    companion object
}
