/*
 * Carries optional video metadata as a mutable data class; every field may be null except circle,
 * which defaults to false.
 */
package org.gallarel.rustcomponents.sdk

data class VideoInfo (
    var `duration`: java.time.Duration?, 
    var `height`: kotlin.ULong?, 
    var `width`: kotlin.ULong?, 
    var `mimetype`: kotlin.String?, 
    var `size`: kotlin.ULong?, 
    var `thumbnailInfo`: ThumbnailInfo?, 
    var `thumbnailSource`: MediaSource?, 
    var `blurhash`: kotlin.String?, 
    var `circle`: kotlin.Boolean = false
) : Disposable {
    /**
     * Hands every field, nested thumbnail info and source included, to Disposable.destroy; a field
     * added to the constructor must also be listed here.
     */
    override fun destroy() {
        Disposable.destroy(
            `duration`, 
            `height`, 
            `width`, 
            `mimetype`, 
            `size`, 
            `thumbnailInfo`, 
            `thumbnailSource`, 
            `blurhash`, 
            `circle`
        )
    }
    
    companion object
}
