/*
 * A gallery item is one of five variants: four wrap a typed media content (image, audio, video,
 * file), while Other keeps a raw item type string and a body. destroy checks which variant this is
 * and passes each value that variant holds to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

sealed class GalleryItemType: Disposable {
    companion object {}
    
    data class Image(
        val content: ImageMessageContent
    ) : GalleryItemType()  {
        
        
        
        
        
        companion object
    }

    data class Audio(
        val content: AudioMessageContent
    ) : GalleryItemType()  {
        
        
        
        
        
        companion object
    }

    data class Video(
        val content: VideoMessageContent
    ) : GalleryItemType()  {
        
        
        
        
        
        companion object
    }

    data class File(
        val content: FileMessageContent
    ) : GalleryItemType()  {
        
        
        
        
        
        companion object
    }

    /**
     * Fallback variant that keeps the item type and body as plain strings instead of a typed
     * content.
     */
    data class Other(
        val itemtype: kotlin.String, 
        val body: kotlin.String
    ) : GalleryItemType()  {
        
        
        
        
        
        companion object
    }

    override fun destroy() {
        when(this) {
            is Image -> {
                Disposable.destroy(this.content)
            }
            is Audio -> {
                Disposable.destroy(this.content)
            }
            is Video -> {
                Disposable.destroy(this.content)
            }
            is File -> {
                Disposable.destroy(this.content)
            }
            is Other -> {
                // Other holds two strings, so both are passed on in turn.
                Disposable.destroy(this.itemtype)
                Disposable.destroy(this.body)
            }
        }
    }
    
}
