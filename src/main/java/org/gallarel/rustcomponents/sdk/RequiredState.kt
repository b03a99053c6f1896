package org.gallarel.rustcomponents.sdk

/**
 * A state event type and state key that a sliding sync request asks for.
 */
data class RequiredState (
    var `key`: String,
    var `value`: String
) {
    companion object
}
