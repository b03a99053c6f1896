/*
 * Writes a List<RequiredState> as a 4-byte count and then each element through
 * FfiConverterTypeRequiredState; read reverses this.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRequiredState: FfiConverterRustBuffer<List<RequiredState>> {
    override fun read(buf: ByteBuffer): List<RequiredState> {
        // getInt throws BufferUnderflowException when fewer than 4 bytes remain.
        val len = buf.getInt()
        return List<RequiredState>(len) {
            FfiConverterTypeRequiredState.read(buf)
        }
    }

    override fun allocationSize(value: List<RequiredState>): ULong {
        val sizeForLength = 4UL
        // Example: two elements of 8 bytes give 4 + 16 = 20.
        val sizeForItems = value.map { FfiConverterTypeRequiredState.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RequiredState>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeRequiredState.write(it, buf)
        }
    }
}
