/*
 * Callback for ThreadListService.subscribeToItemsUpdates that receives lists of ThreadListUpdate.
 */
package org.gallarel.rustcomponents.sdk

interface ThreadListEntriesListener {
    fun `onUpdate`(`diff`: List<ThreadListUpdate>)

    companion object
}
