/*
 * Converts a Membership list to and from a byte buffer as an int count, then each element encoded
 * in order by FfiConverterTypeMembership.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeMembership: FfiConverterRustBuffer<List<Membership>> {
    override fun read(buf: ByteBuffer): List<Membership> {
        val len = buf.getInt()
        return List<Membership>(len) {
            FfiConverterTypeMembership.read(buf)
        }
    }

    override fun allocationSize(value: List<Membership>): ULong {
        val sizeForLength = 4UL
        // For example, if three elements take 4 bytes each, the total is 4 + 12 = 16 bytes.
        val sizeForItems = value.map { FfiConverterTypeMembership.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Membership>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeMembership.write(it, buf)
        }
    }
}
