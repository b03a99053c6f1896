/*
 * Encodes a List<SlidingSyncVersion> as a 4-byte Int count followed by each version through
 * FfiConverterTypeSlidingSyncVersion, in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSlidingSyncVersion: FfiConverterRustBuffer<List<SlidingSyncVersion>> {
    override fun read(buf: ByteBuffer): List<SlidingSyncVersion> {
        val len = buf.getInt()
        // Each read advances the shared buffer position, so elements must be read in exactly the
        // order they were written.
        return List<SlidingSyncVersion>(len) {
            FfiConverterTypeSlidingSyncVersion.read(buf)
        }
    }

    override fun allocationSize(value: List<SlidingSyncVersion>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSlidingSyncVersion.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SlidingSyncVersion>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSlidingSyncVersion.write(it, buf)
        }
    }
}
