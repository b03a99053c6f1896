package org.gallarel.rustcomponents.sdk

/**
 * An event that a notification is about, with what is shown for it.
 */
data class NotificationItem (
    var `eventId`: String,
    var `senderId`: String,
    var `senderDisplayName`: String?,
    var `roomDisplayName`: String,
    var `body`: String?,
    var `isNoisy`: Boolean?,
    var `hasMention`: Boolean?
) {
    companion object
}
