package org.gallarel.rustcomponents.sdk

/**
 * The content of a file message.
 */
data class FileMessageContent (
    var `filename`: String,
    var `caption`: String?,
    var `formattedCaption`: FormattedBody?,
    var `source`: MediaSource,
    var `info`: FileInfo?
) {
    companion object
}
