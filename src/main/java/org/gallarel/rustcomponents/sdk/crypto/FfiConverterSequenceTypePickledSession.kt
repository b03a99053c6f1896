/*
 * Converts a list of PickledSession values, each item going through FfiConverterTypePickledSession
 * after the count.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An Int count, then the items.
internal object FfiConverterSequenceTypePickledSession : FfiConverterRustBuffer<List<PickledSession>> {
    override fun read(buf: ByteBuffer): List<PickledSession> {
        val len = buf.getInt()
        // Reads the items in index order; a count of zero reads nothing and gives an empty list.
        return List<PickledSession>(len) {
            FfiConverterTypePickledSession.read(buf)
        }
    }

    override fun allocationSize(value: List<PickledSession>): ULong {
        val sizeForLength = 4UL
        // Example: an empty list takes 4 bytes; each session adds its own size.
        val sizeForItems = value.map { FfiConverterTypePickledSession.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PickledSession>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypePickledSession.write(it, buf)
        }
    }
}
