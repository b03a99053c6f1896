/*
 * Converts a map from strings to string lists to and from a byte buffer, laid out as a 4-byte
 * count followed by key-list pairs. allocationSize must agree byte for byte with what write emits,
 * because the buffer is sized from it.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterMapStringSequenceString : FfiConverterRustBuffer<Map<String, List<String>>> {
    override fun read(buf: ByteBuffer): Map<String, List<String>> {
        val len = buf.getInt()
        return buildMap<String, List<String>>(len) { repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterSequenceString.read(buf)
                put(k, v)
            } 
        }
    }

    override fun allocationSize(value: Map<String, List<String>>): ULong {
        val spaceForMapSize = 4UL
        // For example, entries whose key and list sizes add up to 10 and 6 bytes give 4 + 16 = 20,
        // and an empty map needs only the 4 count bytes.
        val spaceForChildren = value.entries.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterSequenceString.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, List<String>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceString.write(v, buf)
        }
    }
}
