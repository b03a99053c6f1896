package org.gallarel.rustcomponents.sdk

/**
 * Whether a sync indicator should be shown.
 */
enum class RoomListServiceSyncIndicator {
    SHOW,
    HIDE;

    companion object
}
