package org.gallarel.rustcomponents.sdk

/**
 * Size and type of a thumbnail.
 */
data class ThumbnailInfo (
    var `height`: ULong?,
    var `width`: ULong?,
    var `mimetype`: String?,
    var `size`: ULong?
) {
    companion object
}
