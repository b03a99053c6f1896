/*
 * Groups room-creation settings as mutable properties: name, isEncrypted, visibility and preset
 * have no defaults and must be passed, while the rest default to null or false.
 */
package org.gallarel.rustcomponents.sdk

/**
 * As a data class, its equals, hashCode and copy cover all thirteen properties.
 */
data class CreateRoomParameters (
    var `name`: kotlin.String?, 
    
    var `topic`: kotlin.String? = null, 
    
    var `isEncrypted`: kotlin.Boolean, 
    
    var `isDirect`: kotlin.Boolean = false, 
    
    var `visibility`: RoomVisibility, 
    
    var `preset`: RoomPreset, 
    
    var `invite`: kotlin.collections.List<kotlin.String>? = null, 
    
    var `avatar`: kotlin.String? = null, 
    
    var `powerLevelContentOverride`: PowerLevels? = null, 
    
    var `joinRuleOverride`: JoinRule? = null, 
    
    var `historyVisibilityOverride`: RoomHistoryVisibility? = null, 
    
    var `canonicalAlias`: kotlin.String? = null, 
    
    var `isSpace`: kotlin.Boolean = false
) {
    
    companion object
}
