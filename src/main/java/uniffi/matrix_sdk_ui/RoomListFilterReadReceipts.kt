package uniffi.matrix_sdk_ui

/**
 * Whether a room list filter keeps the rooms with unread messages or the rooms read to the end.
 * Written as the 1-based ordinal.
 */
enum class RoomListFilterReadReceipts {
    UNREAD,
    READ;
    companion object
}
