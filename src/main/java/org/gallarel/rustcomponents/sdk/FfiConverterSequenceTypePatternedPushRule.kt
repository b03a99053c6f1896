/*
 * Converts a list of PatternedPushRule values to and from a ByteBuffer as a 4-byte count followed
 * by each element, with FfiConverterTypePatternedPushRule handling every element.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePatternedPushRule : FfiConverterRustBuffer<List<PatternedPushRule>> {
    override fun read(buf: ByteBuffer): List<PatternedPushRule> {
        // A negative count makes the List constructor throw, and a zero count yields an empty
        // list.
        val len = buf.getInt()
        return List<PatternedPushRule>(len) {
            FfiConverterTypePatternedPushRule.read(buf)
        }
    }

    override fun allocationSize(value: List<PatternedPushRule>): ULong {
        val sizeForLength = 4uL
        val sizeForItems = value.sumOf { FfiConverterTypePatternedPushRule.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PatternedPushRule>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePatternedPushRule.write(it, buf)
        }
    }
}
