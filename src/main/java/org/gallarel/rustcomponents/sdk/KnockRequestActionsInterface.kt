package org.gallarel.rustcomponents.sdk

/**
 * [`KnockRequestActionsInterface`] describes an object that contains the available actions
 * a user can take on a knock request.
 */
interface KnockRequestActionsInterface {
    
    /**
     * Accepts the knock request.
     * 
     */
    suspend fun `accept`()
    
    /**
     * Declines the knock request.
     * 
     * @param reason the optional reason.
     */
    suspend fun `decline`(`reason`: kotlin.String?)
    
    /**
     * Declines the knock request and bans the user.
     * 
     * @param reason the optional reason.
     */
    suspend fun `declineAndBan`(`reason`: kotlin.String?)
    
    /**
     * Marks the request as seen.
     */
    suspend fun `markAsSeen`()
    
    /**
     * All actions are suspend functions, so they must be called from a coroutine; the empty
     * companion lets extensions attach to the interface.
     */
    companion object
}
