package org.gallarel.rustcomponents.sdk

/**
 * Hears the message-like events of a room.
 */
interface RoomMessageLikeEventsListener {
    fun `onUpdate`(`event`: RoomMessageLikeEvent)

    companion object
}
