/*
 * Callback that receives pagination state updates registered through
 * subscribeToPaginationStateUpdates.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.SearchServicePaginationState

interface SearchServicePaginationStateListener {
    fun onUpdate(paginationState: SearchServicePaginationState)

    companion object
}
