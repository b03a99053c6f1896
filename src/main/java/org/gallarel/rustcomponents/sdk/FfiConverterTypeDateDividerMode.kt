/*
 * Encodes DateDividerMode as a 4-byte int equal to its ordinal plus one, so the first constant
 * travels as 1; read subtracts one and turns out-of-range values into a RuntimeException.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeDateDividerMode : FfiConverterRustBuffer<DateDividerMode> {
    override fun read(buf: ByteBuffer): DateDividerMode {
        return try {
            DateDividerMode.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: DateDividerMode): ULong = 4UL

    override fun write(
        value: DateDividerMode,
        buf: ByteBuffer,
    ) {
        buf.putInt(value.ordinal + 1)
    }
}
