/*
 * One room as LeaveSpaceHandle.rooms lists it, with two ownership flags.
 */
package org.gallarel.rustcomponents.sdk

data class LeaveSpaceRoom (
    var `spaceRoom`: SpaceRoom,
    var `isLastOwner`: kotlin.Boolean,
    var `areCreatorsPrivileged`: kotlin.Boolean
) {
    companion object
}
