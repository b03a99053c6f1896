package org.gallarel.rustcomponents.sdk

/**
 * What a location marks: the sender, or a pinned place.
 */
enum class AssetType {
    SENDER,
    PIN;

    companion object
}
