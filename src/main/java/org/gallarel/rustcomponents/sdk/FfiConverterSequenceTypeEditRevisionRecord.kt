/*
 * Serializes a list of EditRevisionRecord as a 4-byte count followed by the records in order.
 * FfiConverterTypeEditRevisionRecord reads, sizes and writes each record.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeEditRevisionRecord : FfiConverterRustBuffer<List<EditRevisionRecord>> {
    override fun read(buf: ByteBuffer): List<EditRevisionRecord> {
        val len = buf.getInt()
        return List<EditRevisionRecord>(len) {
            FfiConverterTypeEditRevisionRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<EditRevisionRecord>): ULong {
        val sizeForLength = 4UL
        // Example: two records needing 10 and 6 bytes give 4 + 16 = 20 bytes in total.
        val sizeForItems = value.map { FfiConverterTypeEditRevisionRecord.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<EditRevisionRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeEditRevisionRecord.write(it, buf)
        }
    }
}
