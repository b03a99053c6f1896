/*
 * Encodes and decodes a list of PushCondition values in a ByteBuffer as a 4-byte element count
 * followed by each condition in list order, each handled by FfiConverterTypePushCondition.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePushCondition : FfiConverterRustBuffer<List<PushCondition>> {
    override fun read(buf: ByteBuffer): List<PushCondition> {
        val len = buf.getInt()
        return List<PushCondition>(len) {
            FfiConverterTypePushCondition.read(buf)
        }
    }

    /**
     * Two conditions of 10 and 6 bytes need 4 + 10 + 6 = 20 bytes, and an empty list needs 4.
     */
    override fun allocationSize(value: List<PushCondition>): ULong {
        val sizeForLength = 4uL
        val sizeForItems = value.sumOf { FfiConverterTypePushCondition.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PushCondition>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePushCondition.write(it, buf)
        }
    }
}
