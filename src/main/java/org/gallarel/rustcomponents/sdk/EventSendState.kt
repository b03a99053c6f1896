/*
 * Tracks sending as one of three exclusive states (pending, failed or sent), and only the sent
 * state carries an event ID.
 */
package org.gallarel.rustcomponents.sdk

sealed class EventSendState {

    data class NotSentYet(val progress: MediaUploadProgress?) : EventSendState() {
		companion object
	}

    data class SendingFailed(
        val error: QueueWedgeError,
        val isRecoverable: Boolean
        ) : EventSendState() {
		companion object
	}

    data class Sent(val eventId: String) : EventSendState() {
		companion object
	}

    companion object
}
