/*
 * Holds a room's power levels as signed Long values, one for each action or event kind, with
 * data-class equality and copy.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Every field is a non-null var, so a caller can change any level in place.
 */
data class RoomPowerLevelsValues (
    var `ban`: kotlin.Long,
    var `invite`: kotlin.Long,
    var `kick`: kotlin.Long,
    var `redact`: kotlin.Long,
    var `eventsDefault`: kotlin.Long,
    var `stateDefault`: kotlin.Long,
    var `usersDefault`: kotlin.Long,
    var `roomName`: kotlin.Long,
    var `roomAvatar`: kotlin.Long,
    var `roomTopic`: kotlin.Long,
    var `spaceChild`: kotlin.Long,
    var `beacon`: kotlin.Long,
    var `beaconInfo`: kotlin.Long
) {
    companion object
}
