/*
 * Sealed set of timeline items: two singleton objects and a DateDivider holding an unsigned ts
 * value.
 */
package org.gallarel.rustcomponents.sdk

sealed class VirtualTimelineItem {
    object ReadMarker : VirtualTimelineItem()
    
    object TimelineStart : VirtualTimelineItem()
    
    data class DateDivider(
        val ts: ULong) : VirtualTimelineItem() {
        companion object
    }
    
    
    companion object
}
