/*
 * Moves a list of RecentEmoji values through a ByteBuffer as a 4-byte count followed by the
 * elements, each read or written by FfiConverterTypeRecentEmoji.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRecentEmoji : FfiConverterRustBuffer<List<RecentEmoji>> {
    override fun read(buf: ByteBuffer): List<RecentEmoji> {
        val len = buf.getInt()
        return List<RecentEmoji>(len) {
            FfiConverterTypeRecentEmoji.read(buf)
        }
    }

    override fun allocationSize(value: List<RecentEmoji>): ULong {
        val sizeForLength = 4uL
        val sizeForItems = value.sumOf { FfiConverterTypeRecentEmoji.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    /**
     * The count goes before the elements because read takes it first to know how many to decode.
     */
    override fun write(value: List<RecentEmoji>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRecentEmoji.write(it, buf)
        }
    }
}
