package org.gallarel.rustcomponents.sdk

/**
 * Duration, size and type of an audio file.
 */
data class AudioInfo (
    var `duration`: java.time.Duration?,
    var `size`: ULong?,
    var `mimetype`: String?
) {
    companion object
}
