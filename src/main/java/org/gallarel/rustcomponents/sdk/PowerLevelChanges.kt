/*
 * Holds eight mutable Long power-level values for actions and defaults, and data-class equality
 * and copy cover all eight.
 */
package org.gallarel.rustcomponents.sdk

data class PowerLevelChanges (
    var `ban`: kotlin.Long, 
    var `kick`: kotlin.Long, 
    var `eventsDefault`: kotlin.Long, 
    var `invite`: kotlin.Long, 
    var `redact`: kotlin.Long, 
    var `stateDefault`: kotlin.Long, 
    var `usersDefault`: kotlin.Long, 
    var `notifications`: kotlin.Long
) {
    
    companion object
}
