/*
 * Describes a cancellation by its reason, code, and whether we cancelled.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class CancelInfo (
    var `reason`: kotlin.String, 
    var `cancelCode`: kotlin.String, 
    var `cancelledByUs`: kotlin.Boolean
) {
    companion object
}
