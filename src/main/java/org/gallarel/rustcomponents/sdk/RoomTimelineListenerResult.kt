/*
 * Holds the timeline items along with the task handle for their stream; destroy releases both
 * together through Disposable.
 */
package org.gallarel.rustcomponents.sdk

data class RoomTimelineListenerResult(
    var `items`: List<TimelineItem>, 
    var `itemsStream`: TaskHandle) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`items`,
            this.`itemsStream`,
        )
    }
    companion object
}
