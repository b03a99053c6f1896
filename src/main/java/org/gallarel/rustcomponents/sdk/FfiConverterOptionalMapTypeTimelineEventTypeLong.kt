/*
 * Encodes a nullable map of timeline event types to longs as a one-byte presence flag, followed by
 * the map's own encoding only when a value is present.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalMapTypeTimelineEventTypeLong: FfiConverterRustBuffer<Map<TimelineEventType, Long>?> {
    override fun read(buf: ByteBuffer): Map<TimelineEventType, Long>? {
        // Only a zero flag means null; any other byte is read as present, though write only ever
        // emits 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapTypeTimelineEventTypeLong.read(buf)
    }

    override fun allocationSize(value: Map<TimelineEventType, Long>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterMapTypeTimelineEventTypeLong.allocationSize(value)
        }
    }

    override fun write(value: Map<TimelineEventType, Long>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapTypeTimelineEventTypeLong.write(value, buf)
        }
    }
}
