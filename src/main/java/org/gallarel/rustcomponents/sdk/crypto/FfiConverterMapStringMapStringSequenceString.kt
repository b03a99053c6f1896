/*
 * Converts a map from String to inner maps of String to string lists, writing each key with
 * FfiConverterString and then each inner map with FfiConverterMapStringSequenceString, entry by
 * entry.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An Int count, then each key and its value.
internal object FfiConverterMapStringMapStringSequenceString : FfiConverterRustBuffer<Map<kotlin.String, Map<kotlin.String, List<kotlin.String>>>> {
    override fun read(buf: ByteBuffer): Map<kotlin.String, Map<kotlin.String, List<kotlin.String>>> {
        val len = buf.getInt()
        // Entries are read back in the order written; a repeated outer key keeps the last inner
        // map read.
        return buildMap<kotlin.String, Map<kotlin.String, List<kotlin.String>>>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterMapStringSequenceString.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<kotlin.String, Map<kotlin.String, List<kotlin.String>>>): ULong {
        val spaceForMapSize = 4UL
        // An empty outer map costs just the 4-byte count; each entry adds its key size and the
        // full size of its inner map.
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterMapStringSequenceString.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<kotlin.String, Map<kotlin.String, List<kotlin.String>>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterMapStringSequenceString.write(v, buf)
        }
    }
}
