/*
 * Closed set of ways to filter timeline events: none, only messages of the listed types, or a
 * wrapped uniffi TimelineEventFilter.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.TimelineEventFilter

sealed class TimelineFilter {

    @Suppress("Unused")
    object All : TimelineFilter()

    data class OnlyMessage(
        val types: List<RoomMessageEventMessageType>
    ) : TimelineFilter() {
        companion object
    }

    data class EventFilter(
        val filter: TimelineEventFilter
    ) : TimelineFilter() {
        companion object
    }

    companion object
}
