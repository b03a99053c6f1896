/*
 * Sealed description of what is being attached. Image and Video carry their info and an optional
 * thumbnail UploadSource. Audio and File carry only their info. Voice adds a waveform, a list of
 * floats, to its AudioInfo. A when over it can be exhaustive without an else branch.
 */
package org.gallarel.rustcomponents.sdk

sealed class AttachmentKind {
    
    data class Image(
        val `imageInfo`: ImageInfo, 
        val `thumbnailSource`: UploadSource?
        ) : AttachmentKind() {
        companion object
    }
    
    data class Video(
        val `videoInfo`: VideoInfo, 
        val `thumbnailSource`: UploadSource?
        ) : AttachmentKind() {
        companion object
    }
    
    data class Audio(
        val `audioInfo`: AudioInfo
        ) : AttachmentKind() {
        companion object
    }
    
    data class Voice(
        val `audioInfo`: AudioInfo, 
        val `waveform`: List<kotlin.Float>
        ) : AttachmentKind() {
        companion object
    }
    
    data class File(
        val `fileInfo`: FileInfo
        ) : AttachmentKind() {
        companion object
    }
    
    companion object
}
