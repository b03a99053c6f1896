package org.gallarel.rustcomponents.sdk

/**
 * Response data from a Matrix sync update.
 *
 * @param nextBatch The point in time we've synced to.
 * @param rooms The updated rooms from the sync update.
 */
data class SyncResponseV2(
    var nextBatch: kotlin.String,
    var rooms: SyncResponseRoomsV2
) {
    /**
     * Empty companion object lets other code declare companion extension functions.
     */
    companion object
}
