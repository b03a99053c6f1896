/*
 * Names a room's kind: Room, Space, or Custom holding any other type string.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomType {
    
    object Room : RoomType()
    
    object Space : RoomType()
    
    data class Custom(
        val `value`: kotlin.String
        ) : RoomType() {
        companion object
    }
    
    companion object
}
