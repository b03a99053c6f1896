package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapTypeTagNameTypeTagInfo: FfiConverterRustBuffer<Map<TagName, TagInfo>> {
    override fun read(buf: ByteBuffer): Map<TagName, TagInfo> {
        val len = buf.getInt()
        return buildMap<TagName, TagInfo>(len) {
            repeat(len) {
                val k = FfiConverterTypeTagName.read(buf)
                val v = FfiConverterTypeTagInfo.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<TagName, TagInfo>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterTypeTagName.allocationSize(k) +
            FfiConverterTypeTagInfo.allocationSize(v)
        }.sum()
        // An empty map needs only the 4-byte count.
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<TagName, TagInfo>, buf: ByteBuffer) {
        // The count is written before any entry, because read sizes its loop from it.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterTypeTagName.write(k, buf)
            FfiConverterTypeTagInfo.write(v, buf)
        }
    }
}
