/*
 * Stores a List<SpaceListUpdate> in a ByteBuffer: write puts the size as an Int and then each
 * element, and read takes the count back and reads exactly that many elements through
 * FfiConverterTypeSpaceListUpdate.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSpaceListUpdate: FfiConverterRustBuffer<List<SpaceListUpdate>> {
    override fun read(buf: ByteBuffer): List<SpaceListUpdate> {
        // A negative count makes the List constructor throw.
        val len = buf.getInt()
        return List<SpaceListUpdate>(len) {
            FfiConverterTypeSpaceListUpdate.read(buf)
        }
    }

    override fun allocationSize(value: List<SpaceListUpdate>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSpaceListUpdate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceListUpdate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpaceListUpdate.write(it, buf)
        }
    }
}
