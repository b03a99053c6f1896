package org.gallarel.rustcomponents.sdk

/**
 * The version of sliding sync we are currently using
 */
enum class SlidingSyncVersion {
    
    /**
     * No version, not using sliding sync
     */
    NONE,
    /**
     * Native version
     */
    NATIVE;
    /**
     * Empty, so extension functions can be declared on the companion and called via
     * SlidingSyncVersion.
     */
    companion object
}
