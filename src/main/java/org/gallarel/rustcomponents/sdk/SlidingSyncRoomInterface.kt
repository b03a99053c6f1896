/*
 * Declares the room operations that SlidingSyncRoom implements, so callers can use this contract
 * instead of the native-backed class.
 */
package org.gallarel.rustcomponents.sdk

interface SlidingSyncRoomInterface {
    /**
     * Only addTimelineListener declares ClientException; no other method here declares one.
     */
    @Throws(ClientException::class)
    fun `addTimelineListener`(`listener`: TimelineListener): SlidingSyncAddTimelineListenerResult
    fun `avatarUrl`(): String?
    fun `fullRoom`(): Room?
    fun `hasUnreadNotifications`(): Boolean
    fun `isDm`(): Boolean?
    fun `isInitial`(): Boolean?
    fun `latestRoomMessage`(): EventTimelineItem?
    fun `name`(): String?
    fun `roomId`(): String
    fun `subscribeToRoom`(`settings`: RoomSubscription?)
    fun `unreadNotifications`(): UnreadNotificationsCount
    fun `unsubscribeFromRoom`()
}
