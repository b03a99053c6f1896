/*
 * Pairs a list of timeline items with a stream TaskHandle; destroy hands both to
 * Disposable.destroy together.
 */
package org.gallarel.rustcomponents.sdk

data class RoomListItemTimelineResult (
    var `items`: List<TimelineItem>, 
    var `itemsStream`: TaskHandle
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`items`, 
            this.`itemsStream`
        )
    }
}
