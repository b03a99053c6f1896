/*
 * Passes a TimelineEvent as an 8-byte Long handle: write puts the result of uniffiCloneHandle, and
 * read takes a Long and wraps it in a new TimelineEvent through the UniffiWithHandle constructor.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineEvent : FfiConverter<TimelineEvent, Long> {
    override fun lower(value: TimelineEvent): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): TimelineEvent {
        return TimelineEvent(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): TimelineEvent {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: TimelineEvent) = 8UL

    override fun write(
        value: TimelineEvent,
        buf: ByteBuffer,
    ) {
        buf.putLong(lower(value))
    }
}
