/*
 * Serializes a list of AllowRule values with a four-byte count prefix and each rule's
 * FfiConverterTypeAllowRule encoding after it, in list order, which read relies on to rebuild the
 * list.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAllowRule: FfiConverterRustBuffer<List<AllowRule>> {
    override fun read(buf: ByteBuffer): List<AllowRule> {
        // The count comes from getInt and sets the new list's size.
        val len = buf.getInt()
        return List<AllowRule>(len) {
            FfiConverterTypeAllowRule.read(buf)
        }
    }

    override fun allocationSize(value: List<AllowRule>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAllowRule.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AllowRule>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAllowRule.write(it, buf)
        }
    }
}
