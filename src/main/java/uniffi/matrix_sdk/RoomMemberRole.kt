package uniffi.matrix_sdk

/**
 * A member's role in a room, as its power level suggests. Written as the 1-based ordinal.
 */
enum class RoomMemberRole {
    ADMINISTRATOR,
    MODERATOR,
    USER;
    companion object
}
