package org.gallarel.rustcomponents.sdk

/**
 * A predecessor room with its last event ID.
 */
data class PredecessorRoom(
    /**
     * The room's ID.
     */
    var roomId: String, 
    /**
     * The ID of the last event in the timeline of the room before it was
     * tombstoned.
     */
    var lastEventId: String
) {
    /**
     * The properties are var, so changing one changes hashCode. Don't mutate an instance while it
     * sits in a hash-based collection.
     */
    companion object
}
