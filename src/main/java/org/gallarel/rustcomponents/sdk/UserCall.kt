/*
 * Holds one optional unsigned value, callJoinedTs, in a mutable data class.
 */
package org.gallarel.rustcomponents.sdk

data class UserCall (
    var `callJoinedTs`: kotlin.ULong?
) {
    companion object
}
