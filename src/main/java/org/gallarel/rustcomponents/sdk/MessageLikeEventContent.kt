/*
 * Models the kinds of message-like event content as a closed set: variants with no payload are
 * singleton objects, and variants with fields are data classes. Disposing any value goes through
 * destroy, which switches on the concrete variant and hands that variant's fields to
 * Disposable.destroy, while payload-free variants do nothing. Because the hierarchy is sealed,
 * every variant must be handled in that switch.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.ULong
import kotlin.Unit

@Suppress("NAME_SHADOWING")
sealed class MessageLikeEventContent: Disposable {
    
    
    object CallAnswer: MessageLikeEventContent();
    
    object CallInvite: MessageLikeEventContent();
    
    data class RtcNotification(
        val `notificationType`: RtcNotificationType, 
        val `expirationTs`: ULong, 
        val `callIntent`: RtcCallIntent?) : MessageLikeEventContent() {
        /**
         * The empty companion objects on this and the other data-class variants give each variant
         * a place where companion extension functions can be declared.
         */
        companion object
    }
    
    object CallHangup: MessageLikeEventContent();
    
    object CallCandidates: MessageLikeEventContent();
    
    object KeyVerificationReady: MessageLikeEventContent();
    
    object KeyVerificationStart: MessageLikeEventContent();
    
    object KeyVerificationCancel: MessageLikeEventContent();
    
    object KeyVerificationAccept: MessageLikeEventContent();
    
    object KeyVerificationKey: MessageLikeEventContent();
    
    object KeyVerificationMac: MessageLikeEventContent();
    
    object KeyVerificationDone: MessageLikeEventContent();
    
    data class Poll(
        val `question`: String) : MessageLikeEventContent() {
        companion object
    }
    
    data class ReactionContent(
        val `relatedEventId`: String) : MessageLikeEventContent() {
        companion object
    }
    
    object RoomEncrypted: MessageLikeEventContent();
    
    data class RoomMessage(
        val `messageType`: MessageType, 
        val `inReplyToEventId`: String?) : MessageLikeEventContent() {
        companion object
    }
    
    data class RoomRedaction(
        val `redactedEventId`: String?, 
        val `reason`: String?) : MessageLikeEventContent() {
        companion object
    }
    
    object Sticker: MessageLikeEventContent();
    
    object Beacon: MessageLikeEventContent();
    

    companion object {}
    
    /**
     * Destroys the fields of the data-class variants; the object variants hold no fields, so their
     * branches just yield Unit.
     */
    override fun destroy() {
        // The trailing let turns this when into an expression, so the compiler rejects it unless
        // every variant has a branch; a new variant must get one here.
        when(this) {
            is CallAnswer -> Unit
            is CallInvite -> Unit
            is RtcNotification -> Disposable.destroy(notificationType, expirationTs, callIntent)
            is CallHangup -> Unit
            is CallCandidates -> Unit
            is KeyVerificationReady -> Unit
            is KeyVerificationStart -> Unit
            is KeyVerificationCancel -> Unit
            is KeyVerificationAccept -> Unit
            is KeyVerificationKey -> Unit
            is KeyVerificationMac -> Unit
            is KeyVerificationDone -> Unit
            is Poll -> Disposable.destroy(question)
            is ReactionContent -> Disposable.destroy(relatedEventId)
            is RoomEncrypted -> Unit
            is RoomMessage -> Disposable.destroy(messageType, inReplyToEventId)
            is RoomRedaction -> Disposable.destroy(redactedEventId, reason)
            is Sticker -> Unit
            is Beacon -> Unit
        }.let { }
    }
        
}
