/*
 * Reads and writes a list of RelationType values in a ByteBuffer as a 4-byte count followed by
 * each element, delegating every element to FfiConverterTypeRelationType.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRelationType : FfiConverterRustBuffer<List<RelationType>> {
    override fun read(buf: ByteBuffer): List<RelationType> {
        // Elements are read back to back, so each element read must consume exactly its own bytes.
        val len = buf.getInt()
        return List<RelationType>(len) {
            FfiConverterTypeRelationType.read(buf)
        }
    }

    override fun allocationSize(value: List<RelationType>): ULong {
        val sizeForLength = 4uL
        val sizeForItems = value.sumOf { FfiConverterTypeRelationType.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RelationType>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRelationType.write(it, buf)
        }
    }
}
