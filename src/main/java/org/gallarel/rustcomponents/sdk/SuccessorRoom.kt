/*
 * Mutable pair of a room id and a reason that may be null.
 */
package org.gallarel.rustcomponents.sdk

data class SuccessorRoom (
    var `roomId`: kotlin.String,
    var `reason`: kotlin.String?
) {
    companion object
}
