package org.gallarel.rustcomponents.sdk

/**
 * The outcome of fetching the event of a notification.
 */
sealed class NotificationStatus {
    
    data class Event(
        val `item`: NotificationItem
        ) : NotificationStatus() {
        companion object
    }
    
    object EventNotFound : NotificationStatus()
    
    object EventFilteredOut : NotificationStatus()
    
    companion object
}
