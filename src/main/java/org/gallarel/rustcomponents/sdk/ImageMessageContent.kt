/*
 * An image message: its filename and source are required, and its caption and metadata are
 * optional.
 */
package org.gallarel.rustcomponents.sdk

data class ImageMessageContent (
    var `filename`: kotlin.String,
    var `caption`: kotlin.String?,
    var `formattedCaption`: FormattedBody?,
    var `source`: MediaSource,
    var `info`: ImageInfo?
) {
    companion object
}
