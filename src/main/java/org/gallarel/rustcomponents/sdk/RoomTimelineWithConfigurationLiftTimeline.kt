/*
 * Lifts a Long handle from the native side into a Timeline via FfiConverterTypeTimeline.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineWithConfigurationLiftTimeline: (Long) -> Timeline {
    override fun invoke(it: Long): Timeline {
        return FfiConverterTypeTimeline.lift(it)
    }
}
