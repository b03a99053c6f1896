/*
 * Bundles an upload's source with an optional caption, formatted caption, mentions, reply target
 * and extra JSON.
 */
package org.gallarel.rustcomponents.sdk

data class UploadParameters (
    var `source`: UploadSource,
    var `caption`: kotlin.String?,
    var `formattedCaption`: FormattedBody?,
    var `mentions`: Mentions?,
    var `inReplyTo`: kotlin.String?,
    var `extraContentJson`: kotlin.String?
) {
    companion object
}
