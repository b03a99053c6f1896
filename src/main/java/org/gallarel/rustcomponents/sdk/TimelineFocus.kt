/*
 * Sealed choice of what a timeline centres on: the live end, one event with context, a thread
 * root, or pinned events.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode

sealed class TimelineFocus {
    data class Live(val hideThreadedEvents: Boolean) : TimelineFocus() {
        companion object
    }

    /**
     * UShort caps the requested context at 65535 events.
     */
    data class Event(
        val eventId: String,
        val numContextEvents: UShort,
        val threadMode: TimelineEventFocusThreadMode
    ) : TimelineFocus() {
        companion object
    }

    data class Thread(val rootEventId: String) : TimelineFocus() {
        companion object
    }

    object PinnedEvents : TimelineFocus()

    companion object
}
