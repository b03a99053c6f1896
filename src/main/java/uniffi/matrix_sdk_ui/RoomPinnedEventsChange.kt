package uniffi.matrix_sdk_ui

/**
 * How a room's pinned events changed: events were added, removed, or both. Written as the 1-based
 * ordinal.
 */
enum class RoomPinnedEventsChange {
    ADDED,
    REMOVED,
    CHANGED;
    companion object
}
