package org.gallarel.rustcomponents.sdk

/**
 * Whether the notification client runs in the same process as the sync.
 */
sealed class NotificationProcessSetup {
    
    object MultipleProcesses : NotificationProcessSetup()
    
    data class SingleProcess(
        val `syncService`: SyncService
        ) : NotificationProcessSetup() {
        companion object
    }
    
    companion object
}
