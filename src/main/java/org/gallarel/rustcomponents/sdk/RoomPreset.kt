package org.gallarel.rustcomponents.sdk

/**
 * The preset of a new room.
 */
enum class RoomPreset {
    PRIVATE_CHAT,
    PUBLIC_CHAT,
    TRUSTED_PRIVATE_CHAT;

    companion object
}
