/*
 * Names the three kinds of new content an edit can carry: a whole room message without its
 * relation, a media caption with optional formatting and mentions, or poll data.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The new content of an edit.
 */
sealed class EditedContent {
    
    data class RoomMessage(
        val `content`: RoomMessageEventContentWithoutRelation
        ) : EditedContent() {
        companion object
    }
    
    data class MediaCaption(
        val `caption`: String?, 
        val `formattedCaption`: FormattedBody?, 
        val `mentions`: Mentions?
        ) : EditedContent() {
        companion object
    }
    
    data class PollStart(
        val `pollData`: PollData
        ) : EditedContent() {
        companion object
    }
    
    companion object
}
