/*
 * Models a room message's msgtype as a sealed class with one case per known type, each wrapping
 * its own content class, so a when over MessageType is exhaustive. Other keeps a type outside this
 * set as raw msgtype and body strings.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The msgtype of a room message with its content.
 */
sealed class MessageType {
    
    data class Emote(
        val `content`: EmoteMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class Image(
        val `content`: ImageMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class Audio(
        val `content`: AudioMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class Video(
        val `content`: VideoMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class File(
        val `content`: FileMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class Gallery(
        val `content`: GalleryMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class Notice(
        val `content`: NoticeMessageContent
        ) : MessageType() {
        companion object
    }
    
    data class Text(
        val `content`: TextMessageContent
        ) : MessageType() {
        companion object
    }
    
    /**
     * Location wraps LocationContent, not a ...MessageContent class like the other cases that
     * carry content.
     */
    data class Location(
        val `content`: LocationContent
        ) : MessageType() {
        companion object
    }
    
    /**
     * Other has no content class, so only the msgtype string and body are available.
     */
    data class Other(
        val `msgtype`: String, 
        val `body`: String
        ) : MessageType() {
        companion object
    }
    
    companion object
}
