/*
 * Reads and writes a list of DraftAttachment as an Int element count, then the elements back to
 * back, each handled by FfiConverterTypeDraftAttachment.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeDraftAttachment : FfiConverterRustBuffer<List<DraftAttachment>> {
    override fun read(buf: ByteBuffer): List<DraftAttachment> {
        val len = buf.getInt()
        // List(len) runs this lambda for indices 0 until len in turn, so elements come off the
        // buffer in the order write put them.
        return List<DraftAttachment>(len) {
            FfiConverterTypeDraftAttachment.read(buf)
        }
    }

    override fun allocationSize(value: List<DraftAttachment>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeDraftAttachment.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DraftAttachment>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDraftAttachment.write(it, buf)
        }
    }
}
