/*
 * Models the updates of a room's send queue as a sealed class, so a when over it can cover every
 * case. Every case but MediaUpload names its local event by transactionId.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomSendQueueUpdate {
    
    data class NewLocalEvent(
        val `transactionId`: kotlin.String
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    data class CancelledLocalEvent(
        val `transactionId`: kotlin.String
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    data class ReplacedLocalEvent(
        val `transactionId`: kotlin.String
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    /**
     * Reports the wedge error for the transaction, with isRecoverable as the native side sets it.
     */
    data class SendError(
        val `transactionId`: kotlin.String, 
        val `error`: QueueWedgeError, 
        val `isRecoverable`: kotlin.Boolean
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    data class RetryEvent(
        val `transactionId`: kotlin.String
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    /**
     * Pairs the local transactionId with the eventId the sent event got.
     */
    data class SentEvent(
        val `transactionId`: kotlin.String, 
        val `eventId`: kotlin.String
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    /**
     * Reports upload progress for media linked to relatedTo instead of a transactionId; file may
     * be null.
     */
    data class MediaUpload(
        val `relatedTo`: kotlin.String, 
        val `file`: MediaSource?, 
        val `index`: kotlin.ULong, 
        val `progress`: AbstractProgress
        ) : RoomSendQueueUpdate() {
        companion object
    }
    
    companion object
}
