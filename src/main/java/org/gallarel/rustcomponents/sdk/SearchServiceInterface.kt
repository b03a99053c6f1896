/*
 * Defines a search service contract: set a query, page through results, read the pagination state,
 * and subscribe listeners to pagination and result updates.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.SearchServicePaginationState

interface SearchServiceInterface {
    suspend fun setQuery(query: String)

    suspend fun paginate()

    fun paginationState(): SearchServicePaginationState

    fun subscribeToPaginationStateUpdates(listener: SearchServicePaginationStateListener): TaskHandle

    suspend fun subscribeToResults(listener: SearchServiceResultsListener): TaskHandle

    companion object
}
