/*
 * Converts a native Long handle into a Timeline through FfiConverterTypeTimeline.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineLiftTimeline: (Long) -> Timeline {
    override fun invoke(it: Long): Timeline {
        return FfiConverterTypeTimeline.lift(it)
    }
}
