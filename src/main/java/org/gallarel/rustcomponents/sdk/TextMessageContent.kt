package org.gallarel.rustcomponents.sdk

/**
 * The content of a text message.
 */
data class TextMessageContent (
    var `body`: String,
    var `formatted`: FormattedBody?
) {
    companion object
}
