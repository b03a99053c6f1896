/*
 * Gives a room's visibility as Public, Private, or Custom holding any other value as a string.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomVisibility {
    
    object Public : RoomVisibility()
    
    object Private : RoomVisibility()
    
    data class Custom(
        val `value`: kotlin.String
        ) : RoomVisibility() {
        companion object
    }
    
    companion object
}
