package org.gallarel.rustcomponents.sdk

/**
 * An emoji and how often it was used lately.
 */
data class RecentEmoji (
    var `emoji`: String,
    var `count`: ULong
) {
    companion object
}
