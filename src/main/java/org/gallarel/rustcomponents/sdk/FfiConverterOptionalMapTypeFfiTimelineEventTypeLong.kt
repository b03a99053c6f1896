/*
 * Encodes a nullable map of FfiTimelineEventType to Long as one presence byte, followed by the map
 * converter's bytes when the map is present. read, write and allocationSize must keep that layout
 * in step.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalMapTypeFfiTimelineEventTypeLong: FfiConverterRustBuffer<Map<FfiTimelineEventType, kotlin.Long>?> {
    override fun read(buf: ByteBuffer): Map<FfiTimelineEventType, kotlin.Long>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapTypeFfiTimelineEventTypeLong.read(buf)
    }

    override fun allocationSize(value: Map<FfiTimelineEventType, kotlin.Long>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The tag byte adds one to the map's size, so a map that the map converter sizes at 20
            // bytes needs 21.
            return 1UL + FfiConverterMapTypeFfiTimelineEventTypeLong.allocationSize(value)
        }
    }

    override fun write(value: Map<FfiTimelineEventType, kotlin.Long>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapTypeFfiTimelineEventTypeLong.write(value, buf)
        }
    }
}
