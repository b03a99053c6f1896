package org.gallarel.rustcomponents.sdk

/**
 * The power level content of a new room.
 */
data class PowerLevels (
    var `usersDefault`: Long?,
    var `eventsDefault`: Long?,
    var `stateDefault`: Long?,
    var `ban`: Long?,
    var `kick`: Long?,
    var `redact`: Long?,
    var `invite`: Long?,
    var `users`: Map<String, Long>,
    var `events`: Map<String, Long>
) {
    companion object
}
