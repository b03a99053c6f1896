/*
 * Two modes for focusing a timeline event; only Automatic carries a flag, hideThreadedEvents.
 */
package uniffi.matrix_sdk_ui

sealed class TimelineEventFocusThreadMode {
    object ForceThread: TimelineEventFocusThreadMode()
    data class Automatic(val `hideThreadedEvents`: Boolean): TimelineEventFocusThreadMode() {
        companion object
    }
    companion object
}
