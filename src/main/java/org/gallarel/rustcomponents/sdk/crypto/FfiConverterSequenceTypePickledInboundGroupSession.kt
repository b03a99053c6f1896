/*
 * Converts a list of PickledInboundGroupSession values, each item going through
 * FfiConverterTypePickledInboundGroupSession after the count.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An Int count, then the items.
internal object FfiConverterSequenceTypePickledInboundGroupSession : FfiConverterRustBuffer<List<PickledInboundGroupSession>> {
    override fun read(buf: ByteBuffer): List<PickledInboundGroupSession> {
        val len = buf.getInt()
        // Items are read in index order from the same buffer; a negative count throws before any
        // item is read.
        return List<PickledInboundGroupSession>(len) {
            FfiConverterTypePickledInboundGroupSession.read(buf)
        }
    }

    override fun allocationSize(value: List<PickledInboundGroupSession>): ULong {
        val sizeForLength = 4UL
        // The size is 4 for the count plus the sum of the item sizes, so an empty list takes 4.
        val sizeForItems = value.map { FfiConverterTypePickledInboundGroupSession.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PickledInboundGroupSession>, buf: ByteBuffer) {
        // The count written here must equal the number of items that follow, which holds since
        // both come from the same list.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypePickledInboundGroupSession.write(it, buf)
        }
    }
}
