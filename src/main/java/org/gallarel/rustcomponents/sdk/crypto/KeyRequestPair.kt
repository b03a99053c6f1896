/*
 * Pairs a key request with an optional cancellation request.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class KeyRequestPair (
    var `cancellation`: Request?, 
    var `keyRequest`: Request
) {
    companion object
}
