package org.gallarel.rustcomponents.sdk

/**
 * Hears changes of the number of unread notifications.
 */
interface TotalUnreadNotificationsListener {
    fun `onUpdate`(`count`: ULong)

    companion object
}
