package org.gallarel.rustcomponents.sdk

/**
 * The key and app that identify a pusher.
 */
data class PusherIdentifiers (
    var `pushkey`: String,
    var `appId`: String
) {
    companion object
}
