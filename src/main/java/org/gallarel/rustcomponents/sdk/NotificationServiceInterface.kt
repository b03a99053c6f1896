/*
 * Declares a lookup of a notification item by room and event id that may throw ClientException.
 */
package org.gallarel.rustcomponents.sdk

public interface NotificationServiceInterface {
    
    @Throws(ClientException::class)
    fun `getNotificationItem`(`roomId`: kotlin.String, `eventId`: kotlin.String): NotificationItem?
    
}
