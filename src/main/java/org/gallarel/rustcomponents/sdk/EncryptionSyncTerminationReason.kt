package org.gallarel.rustcomponents.sdk

/**
 * Why the encryption sync was terminated
 */
sealed class EncryptionSyncTerminationReason {
    
    /**
     * Shutdown when the sync was completed
     */
    object Done : EncryptionSyncTerminationReason()
        
    
    /**
     * Shutdown when an error occurred
     */
    data class Error(val msg: String
    ) : EncryptionSyncTerminationReason()
    
    
    
}
