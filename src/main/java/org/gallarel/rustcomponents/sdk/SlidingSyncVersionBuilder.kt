package org.gallarel.rustcomponents.sdk

/**
 * The version of sliding sync version
 */
enum class SlidingSyncVersionBuilder {
    
    /**
     * No version, not using sliding sync
     */
    NONE,
    /**
     * Native version
     */
    NATIVE,
    /**
     * Discover the native version if it exists, otherwise set the version to None
     */
    DISCOVER_NATIVE;
    /**
     * Unlike SlidingSyncVersion, this adds DISCOVER_NATIVE; the empty companion is for extension
     * functions.
     */
    companion object
}
