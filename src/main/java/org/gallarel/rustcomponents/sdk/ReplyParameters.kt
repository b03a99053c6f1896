package org.gallarel.rustcomponents.sdk

/**
 * The event that a message replies to.
 */
data class ReplyParameters (
    var `eventId`: String,
    var `enforceThread`: Boolean
) {
    companion object
}
