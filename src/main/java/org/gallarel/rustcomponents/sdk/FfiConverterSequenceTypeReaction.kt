/*
 * Carries a List<Reaction> across a buffer as a 4-byte Int count, then each Reaction via
 * FfiConverterTypeReaction.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeReaction: FfiConverterRustBuffer<List<Reaction>> {
    override fun read(buf: ByteBuffer): List<Reaction> {
        val len = buf.getInt()
        // Element i is read only after the elements before it, since each read advances the shared
        // buffer position.
        return List<Reaction>(len) {
            FfiConverterTypeReaction.read(buf)
        }
    }

    override fun allocationSize(value: List<Reaction>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeReaction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Reaction>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeReaction.write(it, buf)
        }
    }
}
