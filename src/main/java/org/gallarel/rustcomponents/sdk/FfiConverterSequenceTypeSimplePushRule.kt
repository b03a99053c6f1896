/*
 * Reads and writes a List<SimplePushRule> as an Int count followed by each rule via
 * FfiConverterTypeSimplePushRule.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSimplePushRule: FfiConverterRustBuffer<List<SimplePushRule>> {
    override fun read(buf: ByteBuffer): List<SimplePushRule> {
        val len = buf.getInt()
        // Rules come back in the order written; a count of zero produces an empty list.
        return List<SimplePushRule>(len) {
            FfiConverterTypeSimplePushRule.read(buf)
        }
    }

    override fun allocationSize(value: List<SimplePushRule>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSimplePushRule.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SimplePushRule>, buf: ByteBuffer) {
        // ByteBuffer.putInt throws BufferOverflowException if fewer than 4 bytes remain.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSimplePushRule.write(it, buf)
        }
    }
}
