/*
 * Callback receiving a pagination state defined in uniffi.matrix_sdk_ui.
 */
package org.gallarel.rustcomponents.sdk

interface SpaceRoomListPaginationStateListener {
    fun `onUpdate`(`paginationState`: uniffi.matrix_sdk_ui.SpaceRoomListPaginationState)

    companion object
}
