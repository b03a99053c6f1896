package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapTypeFfiTimelineEventTypeLong: FfiConverterRustBuffer<Map<FfiTimelineEventType, Long>> {
    override fun read(buf: ByteBuffer): Map<FfiTimelineEventType, Long> {
        val len = buf.getInt()
        return buildMap<FfiTimelineEventType, Long>(len) {
            repeat(len) {
                val k = FfiConverterTypeFfiTimelineEventType.read(buf)
                // Each value is read right after its key, so keys and values must stay interleaved
                // exactly as write puts them.
                val v = FfiConverterLong.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<FfiTimelineEventType, Long>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterTypeFfiTimelineEventType.allocationSize(k) +
            FfiConverterLong.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<FfiTimelineEventType, Long>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterTypeFfiTimelineEventType.write(k, buf)
            FfiConverterLong.write(v, buf)
        }
    }
}
