/*
 * Nullable caption, formatting, mentions and reply settings for a gallery upload, with no destroy
 * method.
 */
package org.gallarel.rustcomponents.sdk

data class GalleryUploadParameters (
    var `caption`: String?, 
    var `formattedCaption`: FormattedBody?, 
    var `mentions`: Mentions?, 
    var `replyParams`: ReplyParameters?
) {
    companion object
    
}
