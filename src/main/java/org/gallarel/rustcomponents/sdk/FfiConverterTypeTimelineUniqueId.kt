/*
 * Serializes a TimelineUniqueId as just its string id field, so its byte layout and size are
 * exactly those FfiConverterString gives that string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineUniqueId : FfiConverterRustBuffer<TimelineUniqueId> {
    override fun read(buf: ByteBuffer): TimelineUniqueId {
        return TimelineUniqueId(
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: TimelineUniqueId) = (
        FfiConverterString.allocationSize(value.id)
        )

    override fun write(value: TimelineUniqueId, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
    }
}
