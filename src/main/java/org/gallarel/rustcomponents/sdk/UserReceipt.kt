/*
 * Pairs an event id with its Receipt in a mutable data class.
 */
package org.gallarel.rustcomponents.sdk

data class UserReceipt (
    var eventId: kotlin.String, 
    var receipt: Receipt
) {
    companion object
}
