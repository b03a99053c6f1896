/*
 * Uses the same scheme for SlidingSyncVersionBuilder: one 4-byte Int holding the ordinal plus one.
 * Reordering the enum's constants therefore changes which constant each number decodes to.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncVersionBuilder : FfiConverterRustBuffer<SlidingSyncVersionBuilder> {
    override fun read(buf: ByteBuffer) = try {
        // An input of 0, or one above the constant count, falls outside values() and is rethrown
        // below.
        SlidingSyncVersionBuilder.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SlidingSyncVersionBuilder) = 4UL

    override fun write(value: SlidingSyncVersionBuilder, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
