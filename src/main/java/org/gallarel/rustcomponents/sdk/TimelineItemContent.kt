/*
 * Models the kinds of content a timeline item can carry, as one sealed class whose variants are
 * immutable data classes plus one fieldless object. Variants cover message-like content, call
 * invites, RTC notifications, membership and profile changes, other state, and events that failed
 * to parse. Releasing a value goes through destroy, which picks the variant and hands all of its
 * fields to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

public sealed class TimelineItemContent: Disposable  {
    
    data class MsgLike(
        val `content`: MsgLikeContent
    ) : TimelineItemContent() {
        companion object
    }
    
    /**
     * Has no fields, so destroy has nothing to release for it and returns Unit.
     */
    object CallInvite : TimelineItemContent()
    
    data class RtcNotification(
        val `callIntent`: kotlin.String?, 
        val `declinedBy`: kotlin.collections.List<kotlin.String>, 
        val `activeMembers`: kotlin.collections.List<kotlin.String>, 
        val `callStartTsMillis`: kotlin.ULong?, 
        val `isJoined`: kotlin.Boolean
    ) : TimelineItemContent() {
        companion object
    }
    
    data class RoomMembership(
        val `userId`: kotlin.String, 
        val `userDisplayName`: kotlin.String?, 
        val `change`: MembershipChange?, 
        val `reason`: kotlin.String?
    ) : TimelineItemContent() {
        companion object
    }
    
    data class ProfileChange(
        val `displayName`: kotlin.String?, 
        val `prevDisplayName`: kotlin.String?, 
        val `avatarUrl`: kotlin.String?, 
        val `prevAvatarUrl`: kotlin.String?
    ) : TimelineItemContent() {
        companion object
    }
    
    data class State(
        val `stateKey`: kotlin.String, 
        val `content`: OtherState
    ) : TimelineItemContent() {
        companion object
    }
    
    /**
     * Keeps the event type and the error text in place of parsed content.
     */
    data class FailedToParseMessageLike(
        val `eventType`: kotlin.String, 
        val `error`: kotlin.String
    ) : TimelineItemContent() {
        companion object
    }
    
    /**
     * Like FailedToParseMessageLike, but also keeps the state key.
     */
    data class FailedToParseState(
        val `eventType`: kotlin.String, 
        val `stateKey`: kotlin.String, 
        val `error`: kotlin.String
    ) : TimelineItemContent() {
        companion object
    }
    
    /**
     * The when is an expression over a sealed type with no else branch, so adding a variant
     * without adding a branch here fails to compile. Each branch passes every field of its
     * variant, nullable ones included.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun destroy(): Unit = when(this) {
        is TimelineItemContent.MsgLike -> Disposable.destroy(this.`content`)
        is TimelineItemContent.CallInvite -> Unit
        is TimelineItemContent.RtcNotification -> Disposable.destroy(this.`callIntent`, this.`declinedBy`, this.`activeMembers`, this.`callStartTsMillis`, this.`isJoined`)
        is TimelineItemContent.RoomMembership -> Disposable.destroy(this.`userId`, this.`userDisplayName`, this.`change`, this.`reason`)
        is TimelineItemContent.ProfileChange -> Disposable.destroy(this.`displayName`, this.`prevDisplayName`, this.`avatarUrl`, this.`prevAvatarUrl`)
        is TimelineItemContent.State -> Disposable.destroy(this.`stateKey`, this.`content`)
        is TimelineItemContent.FailedToParseMessageLike -> Disposable.destroy(this.`eventType`, this.`error`)
        is TimelineItemContent.FailedToParseState -> Disposable.destroy(this.`eventType`, this.`stateKey`, this.`error`)
    }
    
    public companion object
}
