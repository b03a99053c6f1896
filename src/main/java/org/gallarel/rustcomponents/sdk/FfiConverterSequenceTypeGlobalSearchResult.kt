/*
 * Encodes a list of global search results as a 4-byte count, followed by each element's encoding
 * in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeGlobalSearchResult : FfiConverterRustBuffer<List<GlobalSearchResult>> {
    override fun read(buf: ByteBuffer): List<GlobalSearchResult> {
        val len = buf.getInt()
        // Elements are decoded one after another, each read advancing the buffer; a negative count
        // makes list creation throw.
        return List<GlobalSearchResult>(len) {
            FfiConverterTypeGlobalSearchResult.read(buf)
        }
    }

    override fun allocationSize(value: List<GlobalSearchResult>): ULong {
        val sizeForLength = 4UL
        // Elements of 10 and 6 bytes give 4 + 16 = 20 bytes, and an empty list needs 4.
        val sizeForItems = value.map { FfiConverterTypeGlobalSearchResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<GlobalSearchResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeGlobalSearchResult.write(it, buf)
        }
    }
}
