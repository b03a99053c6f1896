/*
 * Encodes a list of optional SlidingSyncRoom values as a 4-byte element count followed by each
 * element in order, in the optional tagged form.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceOptionalTypeSlidingSyncRoom: FfiConverterRustBuffer<List<SlidingSyncRoom?>> {
    override fun read(buf: ByteBuffer): List<SlidingSyncRoom?> {
        // A negative count makes the List constructor throw IllegalArgumentException.
        val len = buf.getInt()
        return List<SlidingSyncRoom?>(len) {
            FfiConverterOptionalTypeSlidingSyncRoom.read(buf)
        }
    }

    override fun allocationSize(value: List<SlidingSyncRoom?>): ULong {
        val sizeForLength = 4UL
        // For [null, room] where the room encodes to 8 bytes, the total is 4 + 1 + 9 = 14.
        val sizeForItems = value.map { FfiConverterOptionalTypeSlidingSyncRoom.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SlidingSyncRoom?>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterOptionalTypeSlidingSyncRoom.write(it, buf)
        }
    }
}
