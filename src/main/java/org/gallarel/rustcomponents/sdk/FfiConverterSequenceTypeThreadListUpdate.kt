/*
 * Carries a List<ThreadListUpdate> across a ByteBuffer as an Int element count, then each update
 * in order, using FfiConverterTypeThreadListUpdate for each element; allocationSize gives the byte
 * count that write fills.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeThreadListUpdate: FfiConverterRustBuffer<List<ThreadListUpdate>> {
    override fun read(buf: ByteBuffer): List<ThreadListUpdate> {
        val len = buf.getInt()
        return List<ThreadListUpdate>(len) {
            FfiConverterTypeThreadListUpdate.read(buf)
        }
    }

    override fun allocationSize(value: List<ThreadListUpdate>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeThreadListUpdate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ThreadListUpdate>, buf: ByteBuffer) {
        // The count goes first because read uses it to know how many elements follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeThreadListUpdate.write(it, buf)
        }
    }
}
