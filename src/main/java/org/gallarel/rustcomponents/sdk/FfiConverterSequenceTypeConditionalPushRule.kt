/*
 * Converts a list of ConditionalPushRule values to and from a byte buffer. The layout is a 4-byte
 * Int count followed by each element in list order, and FfiConverterTypeConditionalPushRule
 * encodes each element.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeConditionalPushRule : FfiConverterRustBuffer<List<ConditionalPushRule>> {
    override fun read(buf: ByteBuffer): List<ConditionalPushRule> {
        val len = buf.getInt()
        return List<ConditionalPushRule>(len) {
            FfiConverterTypeConditionalPushRule.read(buf)
        }
    }

    override fun allocationSize(value: List<ConditionalPushRule>): ULong {
        // The count prefix is one Int, so an empty list costs exactly 4 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeConditionalPushRule.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ConditionalPushRule>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeConditionalPushRule.write(it, buf)
        }
    }
}
