/*
 * Callback that receives a batch of directory result updates per call.
 */
package org.gallarel.rustcomponents.sdk

interface RoomDirectorySearchEntriesListener {
    fun `onUpdate`(`roomEntriesUpdate`: List<RoomDirectorySearchEntryUpdate>)

    companion object
}
