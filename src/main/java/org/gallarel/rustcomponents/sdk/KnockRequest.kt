/*
 * Holds one room knock request's details with its available actions; destroying it passes every
 * field to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

data class KnockRequest (
    var `eventId`: kotlin.String, 
    var `userId`: kotlin.String, 
    var `roomId`: kotlin.String, 
    var `displayName`: kotlin.String?, 
    var `avatarUrl`: kotlin.String?, 
    var `reason`: kotlin.String?, 
    var `timestamp`: kotlin.ULong?, 
    var `isSeen`: kotlin.Boolean, 
    var `actions`: KnockRequestActions
) : Disposable {
    
    override fun destroy() {
        // Hands all nine fields, nullable and primitive ones included, to Disposable.destroy in a
        // single call.
        Disposable.destroy(
            this.`eventId`,
            this.`userId`,
            this.`roomId`,
            this.`displayName`,
            this.`avatarUrl`,
            this.`reason`,
            this.`timestamp`,
            this.`isSeen`,
            this.`actions`
        )
    }
    
    companion object
}
