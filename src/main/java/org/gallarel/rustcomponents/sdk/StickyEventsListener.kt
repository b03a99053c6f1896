package org.gallarel.rustcomponents.sdk

/**
 * Listener for changes on the sticky events.
 */
interface StickyEventsListener {
    
    /**
     * Each call delivers one update, either a full Reset or incremental Changes.
     */
    fun `onUpdate`(`update`: StickyEventsUpdate)
    
    companion object
}
