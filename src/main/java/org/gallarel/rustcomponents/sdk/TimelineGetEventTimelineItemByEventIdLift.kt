/*
 * Decodes the event lookup's raw buffer into an EventTimelineItem through that type's FFI
 * converter.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineGetEventTimelineItemByEventIdLift : (RustBuffer.ByValue) -> EventTimelineItem {
    override fun invoke(it: RustBuffer.ByValue): EventTimelineItem {
        return FfiConverterTypeEventTimelineItem.lift(it)
    }
}
