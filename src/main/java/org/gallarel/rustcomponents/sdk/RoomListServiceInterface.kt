/*
 * The contract of a room list service. It has suspend methods for all rooms and subscriptions,
 * plus listener methods that return a TaskHandle.
 */
package org.gallarel.rustcomponents.sdk

interface RoomListServiceInterface {
    suspend fun allRooms(): RoomList

    fun removeRoomSubscriptions(roomIds: List<String>)

    suspend fun resetAndAddRoomSubscriptions(roomIds: List<String>)

    fun room(roomId: String): Room

    suspend fun setRoomSubscriptions(roomIds: List<String>)

    fun state(listener: RoomListServiceStateListener): TaskHandle

    fun syncIndicator(delayBeforeShowingInMs: UInt, delayBeforeHidingInMs: UInt, listener: RoomListServiceSyncIndicatorListener): TaskHandle

    companion object
}
