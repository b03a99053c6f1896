package org.gallarel.rustcomponents.sdk

/**
 * Hears changes of the state of the room list service.
 */
interface RoomListServiceStateListener {
    fun `onUpdate`(`state`: RoomListServiceState)

    companion object
}
