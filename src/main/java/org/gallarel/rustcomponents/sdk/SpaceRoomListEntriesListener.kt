/*
 * Callback receiving a batch of SpaceListUpdate diffs in each call.
 */
package org.gallarel.rustcomponents.sdk

interface SpaceRoomListEntriesListener {
    fun `onUpdate`(`rooms`: List<SpaceListUpdate>)

    companion object
}
