/*
 * Encodes a List<SearchServiceResult> as an Int count followed by each result through
 * FfiConverterTypeSearchServiceResult, in the order the list iterates.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSearchServiceResult: FfiConverterRustBuffer<List<SearchServiceResult>> {
    override fun read(buf: ByteBuffer): List<SearchServiceResult> {
        val len = buf.getInt()
        // getInt throws BufferUnderflowException when fewer than 4 bytes remain; an empty list
        // needs nothing past the count.
        return List<SearchServiceResult>(len) {
            FfiConverterTypeSearchServiceResult.read(buf)
        }
    }

    override fun allocationSize(value: List<SearchServiceResult>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSearchServiceResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SearchServiceResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSearchServiceResult.write(it, buf)
        }
    }
}
