package org.gallarel.rustcomponents.sdk

/**
 * The events of one room whose notifications are asked for.
 */
data class NotificationItemsRequest (
    var `roomId`: String,
    var `eventIds`: List<String>
) {
    companion object
}
