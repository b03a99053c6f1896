package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.EventItemOrigin

/**
 * A data class, so copy() is shallow: a copy and its source hold the same field objects, and
 * destroy() on either one reaches those shared objects.
 */
data class EventTimelineItem (
    /** Whether this item is a remote event. */
    var isRemote: Boolean, 
    /** A unique identifier for this event. */
    var eventOrTransactionId: EventOrTransactionId, 
    /** The user ID of the author of this item. */
    var sender: String, 
    /** The profile of the sender. */
    var senderProfile: ProfileDetails, 
    /** The user ID of the forwarder of this item, in the case of a forwarded item. */
    var forwarder: String?, 
    /** The profile of the forwarder, if available. */
    var forwarderProfile: ProfileDetails?, 
    /** Whether this item was sent by our own user. */
    var isOwn: Boolean, 
    /** Whether this item can be edited. */
    var isEditable: Boolean, 
    /** The content of the item. */
    var content: TimelineItemContent, 
    /** The reactions to the item. */
    var reactions: List<Reaction>, 
    /** The raw type of the Matrix event. */
    var eventTypeRaw: String?, 
    /** The timestamp of the event, as milliseconds since Unix Epoch. */
    var timestamp: ULong, 
    /** The send state if the event was sent by the local user. */
    var localSendState: EventSendState?, 
    /** The send state of the latest edit request if this event was sent by the local user. */
    var editSendState: EventSendState?, 
    /** The send state of the redaction request for this event, if it was redacted by the local
     * user. */
    var redactionSendState: EventSendState?, 
    /** The reason for the redaction (if this event was redacted),
     * or an empty string that means there was no reason.
     * `null` if the event wasn't redacted. */
    var redactionReason: String?, 
    /** For local events, the time it was created locally. In milliseconds since the Unix epoch. */
    var localCreatedAt: ULong?, 
    /** The read receipts of the event. */
    var readReceipts: Map<String, Receipt>, 
    /** The origin of the event. */
    var origin: EventItemOrigin?, 
    /** The ability of the item to be replied to. */
    var canBeRepliedTo: Boolean, 
    var lazyProvider: LazyTimelineItemProvider) : Disposable {
    override fun destroy() {
        // Every field is handed over, including plain values, so that a field whose type owns a
        // native handle is released with the item. Using the item or its fields after this call is
        // not safe.
        Disposable.destroy(this.isRemote, this.eventOrTransactionId, this.sender, this.senderProfile, this.forwarder, this.forwarderProfile, this.isOwn, this.isEditable, this.content, this.reactions, this.eventTypeRaw, this.timestamp, this.localSendState, this.editSendState, this.redactionSendState, this.redactionReason, this.localCreatedAt, this.readReceipts, this.origin, this.canBeRepliedTo, this.lazyProvider)
    }
    /**
     * Left empty so that extension members can be declared on EventTimelineItem.Companion.
     */
    companion object
}
