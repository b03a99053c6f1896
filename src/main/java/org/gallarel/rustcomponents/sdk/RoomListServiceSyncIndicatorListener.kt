package org.gallarel.rustcomponents.sdk

/**
 * Hears whether a sync indicator should be shown.
 */
interface RoomListServiceSyncIndicatorListener {
    fun `onUpdate`(`syncIndicator`: RoomListServiceSyncIndicator)

    companion object
}
