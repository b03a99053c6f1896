/*
 * Three presence states, and the empty companion object lets extension functions attach to the
 * type.
 */
package org.gallarel.rustcomponents.sdk

enum class PresenceState {
    /**
     * Online
     */
    ONLINE,
    /**
     * Offline
     */
    OFFLINE,
    /**
     * Unavailable
     */
    UNAVAILABLE;

    companion object
}
