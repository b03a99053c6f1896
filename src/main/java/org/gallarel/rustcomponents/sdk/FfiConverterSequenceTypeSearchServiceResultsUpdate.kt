/*
 * Serializes a List<SearchServiceResultsUpdate> as a 4-byte Int count plus each update via
 * FfiConverterTypeSearchServiceResultsUpdate; read and write walk the elements in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSearchServiceResultsUpdate: FfiConverterRustBuffer<List<SearchServiceResultsUpdate>> {
    override fun read(buf: ByteBuffer): List<SearchServiceResultsUpdate> {
        val len = buf.getInt()
        return List<SearchServiceResultsUpdate>(len) {
            FfiConverterTypeSearchServiceResultsUpdate.read(buf)
        }
    }

    override fun allocationSize(value: List<SearchServiceResultsUpdate>): ULong {
        val sizeForLength = 4UL
        // The total is 4 for the count plus each update's own size, e.g. 4 + 7 + 11 = 22 for two
        // updates.
        val sizeForItems = value.map { FfiConverterTypeSearchServiceResultsUpdate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SearchServiceResultsUpdate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSearchServiceResultsUpdate.write(it, buf)
        }
    }
}
