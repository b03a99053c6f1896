/*
 * Models one gallery entry as exactly one of four variants: image, video, audio or file. Each
 * variant carries its kind-specific info, a filename, and an optional plain and formatted caption.
 * Image and video also carry an optional thumbnail path. destroy matches the variant and passes
 * every one of its fields to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Because the class is sealed, these four variants are the only subclasses, so the when in destroy
 * can cover every case without an else branch.
 */
sealed class GalleryItemInfo: Disposable  {
    
    data class Image(
        val imageInfo: ImageInfo, 
        val filename: kotlin.String, 
        val caption: kotlin.String?, 
        val formattedCaption: FormattedBody?, val 
        thumbnailPath: kotlin.String?
        ) : GalleryItemInfo() {
        companion object
    }
    
    data class Video(
        val videoInfo: VideoInfo, 
        val filename: kotlin.String, 
        val caption: kotlin.String?, 
        val formattedCaption: FormattedBody?, val 
        thumbnailPath: kotlin.String?
        ) : GalleryItemInfo() {
        companion object
    }
    
    /**
     * Audio and File have no thumbnailPath, so their destroy branches pass four fields instead of
     * five.
     */
    data class Audio(
        val audioInfo: AudioInfo, 
        val filename: kotlin.String, 
        val caption: kotlin.String?, 
        val formattedCaption: FormattedBody?
        ) : GalleryItemInfo() {
        companion object
    }
    
    data class File(
        val fileInfo: FileInfo, 
        val filename: kotlin.String, 
        val caption: kotlin.String?, 
        val formattedCaption: FormattedBody?
        ) : GalleryItemInfo() {
        companion object
    }
    

    /**
     * The empty companions give callers a place to attach extension functions, such as
     * GalleryItemInfo.Companion.foo().
     */
    companion object {}

    override fun destroy() {
        when(this) {
            
            is Image -> { 
                Disposable.destroy(this.imageInfo)
                Disposable.destroy(this.filename)
                // The nullable fields are passed without a null check, so this relies on
                // Disposable.destroy accepting nullable arguments.
                Disposable.destroy(this.caption)
                Disposable.destroy(this.formattedCaption)
                Disposable.destroy(this.thumbnailPath)
            }
            
            is Video -> { 
                Disposable.destroy(this.videoInfo)
                Disposable.destroy(this.filename)
                Disposable.destroy(this.caption)
                Disposable.destroy(this.formattedCaption)
                Disposable.destroy(this.thumbnailPath)
            }
            
            is Audio -> { 
                Disposable.destroy(this.audioInfo)
                Disposable.destroy(this.filename)
                Disposable.destroy(this.caption)
                Disposable.destroy(this.formattedCaption)
            }
            
            is File -> { 
                Disposable.destroy(this.fileInfo)
                Disposable.destroy(this.filename)
                Disposable.destroy(this.caption)
                Disposable.destroy(this.formattedCaption)
            }
        }.let { /* makes the `when` an expression, so it must be exhaustive */ }
    }
}
