package org.gallarel.rustcomponents.sdk

/**
 * Hears the progress of the key backup upload.
 */
interface BackupSteadyStateListener {
    fun `onUpdate`(`status`: BackupUploadState)

    companion object
}
