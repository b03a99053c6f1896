/*
 * Outcome of one item in a batch: Ok wraps a NotificationStatus, and Error carries only a message
 * string.
 */
package org.gallarel.rustcomponents.sdk

sealed class BatchNotificationResult {
    
    data class Ok(
        val `status`: NotificationStatus
        ) : BatchNotificationResult() {
        companion object
    }
    
    data class Error(
        val `message`: kotlin.String
        ) : BatchNotificationResult() {
        companion object
    }
    
    companion object
}
