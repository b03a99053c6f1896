package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.SpaceRoomListPaginationState

/**
 * Only paginationState, space and the pagination and space subscriptions can be called outside a
 * coroutine; the other methods suspend.
 */
public interface SpaceRoomListInterface {
    
    public suspend fun `paginate`()
    
    public fun `paginationState`(): SpaceRoomListPaginationState
    
    public suspend fun `reset`()
    
    /**
     * All the rooms that have been returned so far
     */
    public suspend fun `rooms`(): List<SpaceRoom>
    
    /**
     * Return the space associated with this space room list, if available
     */
    public fun `space`(): SpaceRoom?
    
    public fun `subscribeToPaginationStateUpdates`(`listener`: SpaceRoomListPaginationStateListener): TaskHandle
    
    /**
     * Subscribe the listener to updates of the room list entries; the returned handle controls the subscription
     */
    public suspend fun `subscribeToRoomUpdate`(`listener`: SpaceRoomListEntriesListener): TaskHandle
    
    /**
     * The returned TaskHandle controls this subscription. Updates may carry null, just as space()
     * can return null.
     */
    public fun `subscribeToSpaceUpdates`(`listener`: SpaceRoomListSpaceListener): TaskHandle
    
    public companion object
}
