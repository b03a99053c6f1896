/*
 * Reads and writes a List<ThreadListItem> as a 4-byte length prefix followed by the items, with
 * FfiConverterTypeThreadListItem handling each item.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeThreadListItem: FfiConverterRustBuffer<List<ThreadListItem>> {
    override fun read(buf: ByteBuffer): List<ThreadListItem> {
        val len = buf.getInt()
        return List<ThreadListItem>(len) {
            // Items are read one after another from the shared buffer position, so each read must
            // use up exactly the bytes its matching write produced.
            FfiConverterTypeThreadListItem.read(buf)
        }
    }

    override fun allocationSize(value: List<ThreadListItem>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeThreadListItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ThreadListItem>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeThreadListItem.write(it, buf)
        }
    }
}
