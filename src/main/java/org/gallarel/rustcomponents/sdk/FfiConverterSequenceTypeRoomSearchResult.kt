/*
 * Encodes a list of room search results as a 4-byte element count, then each element through the
 * single-result converter, in the same order that read expects.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeRoomSearchResult : FfiConverterRustBuffer<List<RoomSearchResult>> {
    override fun read(buf: ByteBuffer): List<RoomSearchResult> {
        val len = buf.getInt()
        return List<RoomSearchResult>(len) {
            FfiConverterTypeRoomSearchResult.read(buf)
        }
    }

    override fun allocationSize(value: List<RoomSearchResult>): ULong {
        val sizeForLength = 4UL
        // Every element is sized in turn, so elements of 10 and 6 bytes give 4 + 16 = 20 bytes.
        val sizeForItems = value.map { FfiConverterTypeRoomSearchResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RoomSearchResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRoomSearchResult.write(it, buf)
        }
    }
}
