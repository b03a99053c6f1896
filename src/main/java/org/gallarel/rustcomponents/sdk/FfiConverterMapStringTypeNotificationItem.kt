/*
 * Converts a map from strings to notification items to and from a byte buffer. The layout is a
 * four-byte entry count, then each key followed by its value. allocationSize gives the exact byte
 * count that write produces, so a buffer can be sized before writing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapStringTypeNotificationItem : FfiConverterRustBuffer<Map<String, NotificationItem>> {

    override fun read(buf: ByteBuffer): Map<String, NotificationItem> {
        val len = buf.getInt()

        return buildMap<String, NotificationItem>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeNotificationItem.read(buf)
                // A repeated key keeps its last value, so the map can end up with fewer than len
                // entries.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, NotificationItem>): ULong {
        val spaceForMapSize = 4UL

        // For example, one entry whose key needs 9 bytes and whose value needs 6 gives 4 + 15 = 19
        // bytes in total.
        val spaceForChildren = value.map { (k, v) ->
            val keySize = FfiConverterString.allocationSize(k)
            val valueSize = FfiConverterTypeNotificationItem.allocationSize(v)
            keySize + valueSize
        }.sum()

        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, NotificationItem>, buf: ByteBuffer) {
        // The count comes from the map's current size, so the map must not change between sizing
        // and writing.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeNotificationItem.write(v, buf)
        }
    }
}
