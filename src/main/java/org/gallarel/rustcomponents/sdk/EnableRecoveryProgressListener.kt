package org.gallarel.rustcomponents.sdk

/**
 * Hears the progress of enabling recovery.
 */
interface EnableRecoveryProgressListener {
    fun `onUpdate`(`status`: EnableRecoveryProgress)

    companion object
}
