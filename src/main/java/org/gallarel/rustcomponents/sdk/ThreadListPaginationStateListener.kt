/*
 * Passed to ThreadListService.subscribeToPaginationStateUpdates; onUpdate receives
 * ThreadListPaginationState values.
 */
package org.gallarel.rustcomponents.sdk

interface ThreadListPaginationStateListener {
    fun `onUpdate`(`state`: uniffi.matrix_sdk_ui.ThreadListPaginationState)

    companion object
}
