package org.gallarel.rustcomponents.sdk

/**
 * Which rooms are loaded from the store when a session is restored.
 */
sealed class RoomLoadSettings {
    
    object All : RoomLoadSettings()
    
    data class One(
        val `roomId`: String
        ) : RoomLoadSettings() {
        companion object
    }
    
    companion object
}
