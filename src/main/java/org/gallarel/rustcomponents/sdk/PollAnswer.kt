package org.gallarel.rustcomponents.sdk

/**
 * One answer of a poll.
 */
data class PollAnswer (
    var `id`: String,
    var `text`: String
) {
    companion object
}
