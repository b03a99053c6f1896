/*
 * Carries one message-like event: its type, id, sender, timestamp, JSON content string and
 * optional encryption info.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.ruma_events.MessageLikeEventType

data class RoomMessageLikeEvent (
    var `eventType`: MessageLikeEventType,
    var `eventId`: kotlin.String,
    var `sender`: kotlin.String,
    var `timestamp`: kotlin.ULong,
    var `contentJson`: kotlin.String,
    var `encryptionInfo`: EventEncryptionInfo?
) {
    companion object
}
