/*
 * Converts RelationType to and from a 4-byte int tag of ordinal plus one; because tags follow
 * declaration order, reordering the enum constants changes the encoding both sides rely on.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRelationType: FfiConverterRustBuffer<RelationType> {
    override fun read(buf: ByteBuffer) = try {
        RelationType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RelationType) = 4UL

    override fun write(value: RelationType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
