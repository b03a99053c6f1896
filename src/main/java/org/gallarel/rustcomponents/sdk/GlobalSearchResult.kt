/*
 * Pairs one room search result with the ID of its room.
 */
package org.gallarel.rustcomponents.sdk

data class GlobalSearchResult (
    var `roomId`: kotlin.String,
    var `result`: RoomSearchResult
) {
    companion object
}
