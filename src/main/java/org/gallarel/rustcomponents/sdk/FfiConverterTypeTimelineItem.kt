/*
 * Passes a TimelineItem as an 8-byte Long handle: write puts the result of uniffiCloneHandle, and
 * read takes a Long and wraps it in a new TimelineItem through the UniffiWithHandle constructor.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineItem : FfiConverter<TimelineItem, Long> {
    override fun lower(value: TimelineItem): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): TimelineItem {
        return TimelineItem(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): TimelineItem {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: TimelineItem) = 8UL

    override fun write(
        value: TimelineItem,
        buf: ByteBuffer,
    ) {
        buf.putLong(lower(value))
    }
}
