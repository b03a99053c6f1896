package org.gallarel.rustcomponents.sdk.crypto

/**
 * Who may read a room's history, and so who receives its room keys.
 */
enum class HistoryVisibility {
    INVITED,
    JOINED,
    SHARED,
    WORLD_READABLE;
    companion object
}
