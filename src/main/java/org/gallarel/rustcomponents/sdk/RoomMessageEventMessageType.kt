package org.gallarel.rustcomponents.sdk

/**
 * The msgtype of a room message event.
 */
enum class RoomMessageEventMessageType {
    AUDIO,
    EMOTE,
    FILE,
    IMAGE,
    LOCATION,
    NOTICE,
    SERVER_NOTICE,
    TEXT,
    VIDEO,
    VERIFICATION_REQUEST;

    companion object
}
