package org.gallarel.rustcomponents.sdk

/**
 * Hears the state events of a room that Room.subscribeToStateEvents follows.
 */
interface RoomStateEventsListener {
    /**
     * Each event comes as its raw JSON.
     */
    fun `onUpdate`(`events`: List<kotlin.String>)

    companion object
}
