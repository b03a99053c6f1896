package org.gallarel.rustcomponents.sdk

/**
 * onUpdate receives a nullable SpaceRoom, so implementations must handle the space being absent.
 */
public interface SpaceRoomListSpaceListener {
    
    /**
     * The space this space room list represents has been updated
     */
    public fun `onUpdate`(`space`: SpaceRoom?)
    
    public companion object
}
