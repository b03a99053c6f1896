/*
 * Reads and writes a List<PollAnswer> as an Int count followed by each answer through
 * FfiConverterTypePollAnswer, in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePollAnswer: FfiConverterRustBuffer<List<PollAnswer>> {
    override fun read(buf: ByteBuffer): List<PollAnswer> {
        val len = buf.getInt()
        return List<PollAnswer>(len) {
            FfiConverterTypePollAnswer.read(buf)
        }
    }

    override fun allocationSize(value: List<PollAnswer>): ULong {
        val sizeForLength = 4UL
        // An empty list gives 4UL; three answers of 12 bytes each give 4 + 36 = 40.
        val sizeForItems = value.map { FfiConverterTypePollAnswer.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PollAnswer>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Answers are written in iteration order, which read restores.
        value.iterator().forEach {
            FfiConverterTypePollAnswer.write(it, buf)
        }
    }
}
