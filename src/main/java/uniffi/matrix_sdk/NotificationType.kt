package uniffi.matrix_sdk

/**
 * How a call is announced to the room's members. Written as the 1-based ordinal.
 */
enum class NotificationType {
    NOTIFICATION,
    RING;
    companion object
}
