package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk.RoomPaginationStatus

/**
 * Hears changes of the pagination status of a timeline.
 */
interface PaginationStatusListener {
    fun `onUpdate`(`status`: RoomPaginationStatus)

    companion object
}
