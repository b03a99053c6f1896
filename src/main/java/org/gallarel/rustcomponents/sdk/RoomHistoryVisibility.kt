/*
 * Four fixed visibility values as objects, and Custom, which holds any other value as raw text.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomHistoryVisibility {
    
    object Invited : RoomHistoryVisibility()
    
    object Joined : RoomHistoryVisibility()
    
    object Shared : RoomHistoryVisibility()
    
    object WorldReadable : RoomHistoryVisibility()
    
    data class Custom(
        val `value`: kotlin.String
        ) : RoomHistoryVisibility() {
        companion object
    }
    
    companion object
}
