/*
 * Callback interface whose onUpdate takes a BackupState value.
 */
package org.gallarel.rustcomponents.sdk

interface BackupStateListener {
    fun `onUpdate`(`status`: BackupState)

    companion object
}
