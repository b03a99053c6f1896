/*
 * Converts an optional TimelineItemContent to and from a buffer, where the first byte says whether
 * content follows and allocationSize counts that byte so the buffer fits both parts.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeTimelineItemContent: FfiConverterRustBuffer<TimelineItemContent?> {
    override fun read(buf: ByteBuffer): TimelineItemContent? {
        // After get(), the position sits on the payload, so the inner read starts there.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTimelineItemContent.read(buf)
    }

    override fun allocationSize(value: TimelineItemContent?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTimelineItemContent.allocationSize(value)
        }
    }

    override fun write(value: TimelineItemContent?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTimelineItemContent.write(value, buf)
        }
    }
}
