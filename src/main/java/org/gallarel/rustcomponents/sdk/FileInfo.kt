package org.gallarel.rustcomponents.sdk

/**
 * Type and size of a file, with its optional thumbnail.
 */
data class FileInfo (
    var `mimetype`: String?,
    var `size`: ULong?,
    var `thumbnailInfo`: ThumbnailInfo?,
    var `thumbnailSource`: MediaSource?
) {
    companion object
}
