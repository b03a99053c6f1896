package org.gallarel.rustcomponents.sdk

/**
 * Why the send queue of a room stopped.
 */
data class SendQueueRoomError (
    var `message`: String,
    var `isRecoverable`: Boolean
) {
    companion object
}
