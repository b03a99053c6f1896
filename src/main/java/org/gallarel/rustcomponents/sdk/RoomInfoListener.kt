package org.gallarel.rustcomponents.sdk

/**
 * Hears each new info of a room.
 */
interface RoomInfoListener {
    fun `call`(`roomInfo`: RoomInfo)

    companion object
}
