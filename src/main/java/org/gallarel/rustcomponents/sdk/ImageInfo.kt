/*
 * Optional metadata about an image. Every field is nullable, so any of them may be absent.
 */
package org.gallarel.rustcomponents.sdk

data class ImageInfo (
    var `height`: kotlin.ULong?,
    var `width`: kotlin.ULong?,
    var `mimetype`: kotlin.String?,
    var `size`: kotlin.ULong?,
    var `thumbnailInfo`: ThumbnailInfo?,
    var `thumbnailSource`: MediaSource?,
    var `blurhash`: kotlin.String?,
    var `isAnimated`: kotlin.Boolean?
) {
    companion object
}
