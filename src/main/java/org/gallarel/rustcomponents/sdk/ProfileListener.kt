package org.gallarel.rustcomponents.sdk

/**
 * A listener to be notified when a profile is updated.
 */
interface ProfileListener {
    
    /**
     * The handler for the listener, called with the updated profile.
     */
    fun `onUpdate`(`profile`: UserProfile)
    
    /**
     * The empty companion object gives ProfileListener.Companion as a target for extension
     * functions.
     */
    companion object
}
