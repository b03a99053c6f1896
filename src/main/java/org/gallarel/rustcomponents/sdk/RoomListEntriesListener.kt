package org.gallarel.rustcomponents.sdk

/**
 * Hears changes of the entries of a room list.
 */
interface RoomListEntriesListener {
    fun `onUpdate`(`roomEntriesUpdate`: List<RoomListEntriesUpdate>)

    companion object
}
