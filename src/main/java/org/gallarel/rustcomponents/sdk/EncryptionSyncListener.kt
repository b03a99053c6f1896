package org.gallarel.rustcomponents.sdk

/**
 * Calls arrive through the foreign callback registered by FfiConverterTypeEncryptionSyncListener.
 */
public interface EncryptionSyncListener {
    /**
     * Called when the sync stopped with the reason of the stopping.
     */
    fun `didTerminate`(`reason`: EncryptionSyncTerminationReason)
    
}
