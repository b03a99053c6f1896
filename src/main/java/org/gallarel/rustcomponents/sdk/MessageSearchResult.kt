/*
 * Holds one message search hit (event id, sender, sender profile, timeline content and timestamp)
 * and releases all of its fields together through destroy.
 */
package org.gallarel.rustcomponents.sdk

data class MessageSearchResult (
    var eventId: kotlin.String, 
    var sender: kotlin.String, 
    var senderProfile: org.gallarel.rustcomponents.sdk.ProfileDetails, 
    var content: org.gallarel.rustcomponents.sdk.TimelineItemContent, 
    var timestamp: kotlin.ULong) : Disposable {
    companion object {}
    override fun destroy() {
        // Passes the strings and timestamp as well, so every field goes through one
        // Disposable.destroy call.
        Disposable.destroy(
            this.eventId, 
            this.sender, 
            this.senderProfile, 
            this.content, 
            this.timestamp)
    }
}
