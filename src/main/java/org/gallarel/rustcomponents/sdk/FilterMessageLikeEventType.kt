/*
 * Lists message-like event kinds a filter can name; declaration order fixes each ordinal, and the
 * converter encodes ordinal plus one.
 */
package org.gallarel.rustcomponents.sdk

enum class FilterMessageLikeEventType {
    
    /**
     * Encoded as 1.
     */
    CALL_ANSWER,
    CALL_INVITE,
    CALL_HANGUP,
    CALL_CANDIDATES,
    KEY_VERIFICATION_READY,
    KEY_VERIFICATION_START,
    KEY_VERIFICATION_CANCEL,
    KEY_VERIFICATION_ACCEPT,
    KEY_VERIFICATION_KEY,
    KEY_VERIFICATION_MAC,
    KEY_VERIFICATION_DONE,
    POLL,
    REACTION,
    ROOM_ENCRYPTED,
    ROOM_MESSAGE,
    ROOM_REDACTION,
    STICKER;

    companion object
}
