/*
 * Outcome of a to-device send; its only field maps string keys to string lists.
 */
package org.gallarel.rustcomponents.sdk

data class SendToDeviceOutcome (
    var `failures`: Map<kotlin.String, List<kotlin.String>>
) {
    companion object
}
