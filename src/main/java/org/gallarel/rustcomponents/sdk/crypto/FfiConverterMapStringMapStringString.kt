/*
 * Serializes a map of strings to string-to-string maps into a byte buffer and back. write emits a
 * 4-byte entry count, then each key and its nested map in iteration order; read consumes that same
 * layout, and allocationSize predicts the byte total so the buffer can be sized before writing.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterMapStringMapStringString : FfiConverterRustBuffer<Map<String, Map<String, String>>> {
    override fun read(buf: ByteBuffer): Map<String, Map<String, String>> {
        val len = buf.getInt()
        // If the buffer holds duplicate keys, a later put replaces the earlier value, so the map
        // can end up with fewer than len entries.
        return buildMap<String, Map<String, String>>(len) { repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterMapStringString.read(buf)
                put(k, v)
            } 
        }
    }

    override fun allocationSize(value: Map<String, Map<String, String>>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.entries.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterMapStringString.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, Map<String, String>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterMapStringString.write(v, buf)
        }
    }
}
