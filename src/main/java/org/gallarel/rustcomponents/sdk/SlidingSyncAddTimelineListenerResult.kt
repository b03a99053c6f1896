/*
 * Pairs timeline items with a task handle; destroy releases both together through
 * Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

public data class SlidingSyncAddTimelineListenerResult (
    var `items`: List<TimelineItem>,
    var `taskHandle`: TaskHandle) : Disposable {
    override fun destroy() {
        Disposable.destroy(this.`items`, this.`taskHandle`)
    }
}
