/*
 * Represents a timeline event type as one of two cases, message-like or state, each wrapping the
 * matching ruma event type.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

/**
 * Being sealed, a `when` over it is exhaustive with only `MessageLike` and `State`.
 */
sealed class FilterTimelineEventType {
    data class MessageLike(val eventType: MessageLikeEventType) : FilterTimelineEventType() {
        companion object
    }

    data class State(val eventType: StateEventType) : FilterTimelineEventType() {
        companion object
    }

    companion object
}
