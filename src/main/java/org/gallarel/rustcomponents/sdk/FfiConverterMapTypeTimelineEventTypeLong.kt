package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Wire layout is an int32 entry count, then each entry as its key immediately followed by its
 * value.
 */
public object FfiConverterMapTypeTimelineEventTypeLong: FfiConverterRustBuffer<Map<TimelineEventType, kotlin.Long>> {
    override fun read(buf: ByteBuffer): Map<TimelineEventType, kotlin.Long> {
        val len = buf.getInt()
        return buildMap<TimelineEventType, kotlin.Long>(len) {
            repeat(len) {
                // The key must be read before the value, matching the order used in write.
                val k = FfiConverterTypeTimelineEventType.read(buf)
                val v = FfiConverterLong.read(buf)
                this[k] = v
            }
        }
    }

    // Count the length as an int32, plus the sum of each entry's key and value sizes.
    override fun allocationSize(value: Map<TimelineEventType, kotlin.Long>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterTypeTimelineEventType.allocationSize(k)  +
            FfiConverterLong.allocationSize(v) }.sum()

        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<TimelineEventType, kotlin.Long>, buf: ByteBuffer) {
        // The count goes first so read knows how many key/value pairs follow; an empty map writes
        // only these 4 bytes.
        buf.putInt(value.size)
        // The parens on `(k, v)` here ensure we're calling the right method.
        value.forEach { (k, v) ->
            FfiConverterTypeTimelineEventType.write(k, buf)
            FfiConverterLong.write(v, buf)
        }
    }
}
