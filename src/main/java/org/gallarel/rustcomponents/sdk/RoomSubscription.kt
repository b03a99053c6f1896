/*
 * Data holder for room subscription settings, in which only timelineLimit cannot be null.
 */
package org.gallarel.rustcomponents.sdk

data class RoomSubscription (
    var `requiredState`: List<RequiredState>?, 
    var `timelineLimit`: UInt, 
    var `includeHeroes`: Boolean?
) {
    companion object
}
