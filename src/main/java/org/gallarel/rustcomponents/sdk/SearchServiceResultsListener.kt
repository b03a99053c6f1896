/*
 * Callback receiving search result updates from subscribeToResults as a list per call.
 */
package org.gallarel.rustcomponents.sdk

interface SearchServiceResultsListener {
    fun onUpdate(updates: List<SearchServiceResultsUpdate>)

    companion object
}
