/*
 * Represents message-like content as a sealed set of variants, each carrying its own payload.
 * Calling destroy on the sealed type is the single release point: it checks which variant it holds
 * and hands every field of that variant to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.ruma_events.MessageLikeEventType

sealed class MsgLikeKind : Disposable {
    data class Message(
        val content: MessageContent,
    ) : MsgLikeKind() {
        companion object
    }

    data class Sticker(
        val body: String,
        val info: ImageInfo,
        val source: MediaSource,
    ) : MsgLikeKind() {
        companion object
    }

    /**
     * maxSelections is unsigned, and endTime stays null when no end time is set.
     */
    data class Poll(
        val question: String,
        val kind: PollKind,
        val maxSelections: ULong,
        val answers: List<PollAnswer>,
        val votes: Map<String, List<String>>,
        val endTime: ULong?,
        val hasBeenEdited: Boolean,
    ) : MsgLikeKind() {
        companion object
    }

    object Redacted : MsgLikeKind()

    data class UnableToDecrypt(
        val msg: EncryptedMessage,
    ) : MsgLikeKind() {
        companion object
    }

    data class Other(
        val eventType: MessageLikeEventType,
    ) :
        MsgLikeKind() {
        companion object
    }

    data class LiveLocation(
        val content: LiveLocationContent,
    ) : MsgLikeKind() {
        companion object
    }

    /**
     * Each variant has its own branch here, so a new variant needs a matching branch that passes
     * all of its fields on.
     */
    override fun destroy() {
        when (this) {
            is Message -> Disposable.destroy(this.content)
            is Sticker -> Disposable.destroy(body, info, source)
            is Poll -> Disposable.destroy(question, kind, maxSelections, answers, votes, endTime, hasBeenEdited)
            // Nothing to release for a redacted event
            is Redacted -> Unit
            is UnableToDecrypt -> Disposable.destroy(msg)
            is Other -> Disposable.destroy(eventType)
            is LiveLocation -> Disposable.destroy(content)
        }
    }

    companion object
}
