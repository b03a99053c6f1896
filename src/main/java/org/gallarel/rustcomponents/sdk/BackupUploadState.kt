/*
 * Sealed state with three singletons plus Uploading, which carries backedUpCount and totalCount as
 * unsigned ints, for example 40 and 100 partway through.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The progress of the key backup upload.
 */
sealed class BackupUploadState {
    
    object Waiting : BackupUploadState()
    
    data class Uploading(
        val `backedUpCount`: UInt, 
        val `totalCount`: UInt
        ) : BackupUploadState() {
        companion object
    }
    
    object Error : BackupUploadState()
    
    object Done : BackupUploadState()
    
    companion object
}
