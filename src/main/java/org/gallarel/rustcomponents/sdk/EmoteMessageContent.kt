package org.gallarel.rustcomponents.sdk

/**
 * The content of an emote message.
 */
data class EmoteMessageContent (
    var `body`: String,
    var `formatted`: FormattedBody?
) {
    companion object
}
