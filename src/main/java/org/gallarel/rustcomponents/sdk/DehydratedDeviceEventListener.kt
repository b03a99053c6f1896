package org.gallarel.rustcomponents.sdk

/**
 * Listener for dehydrated device events
 */
interface DehydratedDeviceEventListener {
    companion object
    
    /**
     * A when over the sealed event type needs no else branch.
     */
    fun `onEvent`(`event`: DehydratedDeviceEvent)
    
}
