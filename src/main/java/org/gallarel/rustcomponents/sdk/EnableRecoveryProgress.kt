/*
 * Reports one step of enabling recovery: three steps carry no data, BackingUp carries how many
 * keys are backed up out of a total, and Done carries the recovery key.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The steps of enabling recovery.
 */
sealed class EnableRecoveryProgress {
    
    object Starting : EnableRecoveryProgress()
    
    object CreatingBackup : EnableRecoveryProgress()
    
    object CreatingRecoveryKey : EnableRecoveryProgress()
    
    data class BackingUp(
        val `backedUpCount`: UInt, 
        val `totalCount`: UInt
        ) : EnableRecoveryProgress() {
        companion object
    }
    
    data class Done(
        val `recoveryKey`: String
        ) : EnableRecoveryProgress() {
        companion object
    }
    
    companion object
}
