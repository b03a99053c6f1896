/*
 * Data class naming a room and an event, with live as a flag.
 */
package org.gallarel.rustcomponents.sdk

data class BeaconInfoUpdate (
    var `roomId`: kotlin.String,
    var `eventId`: kotlin.String,
    var `live`: kotlin.Boolean
) {
    companion object
}
