package org.gallarel.rustcomponents.sdk

/**
 * The content of a notice message.
 */
data class NoticeMessageContent (
    var `body`: String,
    var `formatted`: FormattedBody?
) {
    companion object
}
