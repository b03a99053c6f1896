package uniffi.matrix_sdk_ui

/**
 * The kind of room a room list filter keeps: group rooms or rooms with people one talks to
 * directly. Written as the 1-based ordinal.
 */
enum class RoomListFilterCategory {
    GROUP,
    PEOPLE;
    companion object
}
