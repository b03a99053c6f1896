/*
 * Mutable record of a cancelled verification: reason, cancel code, and whether we cancelled.
 */
package org.gallarel.rustcomponents.sdk

data class SessionVerificationCancelInfo (
    var `reason`: kotlin.String,
    var `cancelCode`: kotlin.String,
    var `cancelledByUs`: kotlin.Boolean
) {
    companion object
}
