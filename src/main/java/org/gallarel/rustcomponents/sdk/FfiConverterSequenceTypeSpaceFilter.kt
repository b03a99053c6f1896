/*
 * Moves a List<SpaceFilter> through a buffer as an Int count, then each filter via
 * FfiConverterTypeSpaceFilter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSpaceFilter: FfiConverterRustBuffer<List<SpaceFilter>> {
    override fun read(buf: ByteBuffer): List<SpaceFilter> {
        val len = buf.getInt()
        return List<SpaceFilter>(len) {
            FfiConverterTypeSpaceFilter.read(buf)
        }
    }

    override fun allocationSize(value: List<SpaceFilter>): ULong {
        val sizeForLength = 4UL
        // With filters of 6 and 10 bytes the size is 4 + 16 = 20; an empty list gives 4UL.
        val sizeForItems = value.map { FfiConverterTypeSpaceFilter.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceFilter>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSpaceFilter.write(it, buf)
        }
    }
}
