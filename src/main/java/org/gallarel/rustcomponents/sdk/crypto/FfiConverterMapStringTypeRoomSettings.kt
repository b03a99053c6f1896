/*
 * Carries maps of string keys to RoomSettings values across the buffer boundary as a 4-byte count,
 * then each key followed by its settings as encoded by FfiConverterTypeRoomSettings. Reading,
 * sizing and writing all walk the entries key first, value second.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterMapStringTypeRoomSettings : FfiConverterRustBuffer<Map<String, RoomSettings>> {
    override fun read(buf: ByteBuffer): Map<String, RoomSettings> {
        val len = buf.getInt()
        return buildMap<String, RoomSettings>(len) { repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeRoomSettings.read(buf)
                put(k, v)
            } 
        }
    }

    override fun allocationSize(value: Map<String, RoomSettings>): ULong {
        val spaceForMapSize = 4UL
        // Adds up the per-entry sizes reported by the string and RoomSettings converters; the 4
        // bytes added afterwards cover the count that putInt writes.
        val spaceForChildren = value.entries.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeRoomSettings.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, RoomSettings>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeRoomSettings.write(v, buf)
        }
    }
}
