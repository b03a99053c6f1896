package org.gallarel.rustcomponents.sdk

/**
 * The membership of the user in a room.
 */
enum class Membership {
    INVITED,
    JOINED,
    LEFT,
    KNOCKED,
    BANNED;

    companion object
}
