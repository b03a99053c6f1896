package org.gallarel.rustcomponents.sdk

/**
 * When media previews are shown: always, only in private rooms, or never.
 */
enum class MediaPreviews {
    ON,
    PRIVATE,
    OFF;

    companion object
}
