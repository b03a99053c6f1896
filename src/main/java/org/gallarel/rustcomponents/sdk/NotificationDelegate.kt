/*
 * Declares a one-method interface through which implementers receive notification items.
 */
package org.gallarel.rustcomponents.sdk

interface NotificationDelegate {

    fun didReceiveNotification(notification: NotificationItem)
}
