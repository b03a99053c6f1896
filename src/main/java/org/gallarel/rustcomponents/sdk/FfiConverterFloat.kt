/*
 * Passes 32-bit floats across the boundary unchanged and, when buffered, reads or writes each one
 * as 4 bytes at the buffer's current position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterFloat : FfiConverter<Float, Float> {
    override fun lift(value: Float): Float {
        return value
    }

    override fun read(buf: ByteBuffer): Float {
        return buf.float
    }

    override fun lower(value: Float): Float {
        return value
    }

    /**
     * Fixed at 4 bytes, which is what putFloat writes and buf.float reads.
     */
    override fun allocationSize(value: Float): ULong = 4UL

    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(value);
    }
}
