package org.gallarel.rustcomponents.sdk

/**
 * The state of the room list service.
 */
enum class RoomListServiceState {
    INITIAL,
    SETTING_UP,
    RUNNING,
    ERROR,
    TERMINATED;

    companion object
}
