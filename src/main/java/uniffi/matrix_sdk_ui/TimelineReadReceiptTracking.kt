/*
 * Three read-receipt tracking settings: all events, message-like events only, or disabled.
 */
package uniffi.matrix_sdk_ui

enum class TimelineReadReceiptTracking {
    ALL_EVENTS,
    MESSAGE_LIKE_EVENTS,
    DISABLED;
    companion object
}
