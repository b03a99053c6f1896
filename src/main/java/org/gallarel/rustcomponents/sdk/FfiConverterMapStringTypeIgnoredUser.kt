package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapStringTypeIgnoredUser: FfiConverterRustBuffer<Map<String, IgnoredUser>> {
    override fun read(buf: ByteBuffer): Map<String, IgnoredUser> {
        // The count comes first as a 4-byte Int, then each key followed by its value.
        val len = buf.getInt()
        return buildMap<String, IgnoredUser>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeIgnoredUser.read(buf)
                // Duplicate keys overwrite, leaving fewer entries than the count read.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, IgnoredUser>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeIgnoredUser.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, IgnoredUser>, buf: ByteBuffer) {
        // The count must be written before any entry, to match read.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeIgnoredUser.write(v, buf)
        }
    }
}
