/*
 * Moves a List<KnockRequest> through a buffer as a 4-byte Int count, then each element written or
 * read by FfiConverterTypeKnockRequest in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeKnockRequest: FfiConverterRustBuffer<List<KnockRequest>> {
    override fun read(buf: ByteBuffer): List<KnockRequest> {
        val len = buf.getInt()
        return List<KnockRequest>(len) {
            FfiConverterTypeKnockRequest.read(buf)
        }
    }

    override fun allocationSize(value: List<KnockRequest>): ULong {
        val sizeForLength = 4UL
        // An empty list needs only the 4 count bytes; elements sized 10 and 6 give 4 + 10 + 6 =
        // 20.
        val sizeForItems = value.map { FfiConverterTypeKnockRequest.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<KnockRequest>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeKnockRequest.write(it, buf)
        }
    }
}
