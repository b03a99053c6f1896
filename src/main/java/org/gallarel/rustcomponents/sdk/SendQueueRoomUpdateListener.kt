/*
 * Callback taking a room ID with each RoomSendQueueUpdate, unlike SendQueueListener.
 */
package org.gallarel.rustcomponents.sdk

interface SendQueueRoomUpdateListener {
    fun `onUpdate`(`roomId`: kotlin.String, `update`: RoomSendQueueUpdate)

    companion object
}
