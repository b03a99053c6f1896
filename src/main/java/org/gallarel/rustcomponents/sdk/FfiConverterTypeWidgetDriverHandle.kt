/*
 * Carries WidgetDriverHandle as a 64-bit handle: lift wraps a received long in a new
 * WidgetDriverHandle, and lower returns the long from uniffiCloneHandle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetDriverHandle: FfiConverter<WidgetDriverHandle, Long> {
    override fun lower(value: WidgetDriverHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): WidgetDriverHandle {
        return WidgetDriverHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): WidgetDriverHandle {
        return lift(buf.getLong())
    }

    /**
     * This is a fixed 8 bytes, the size of the single long that write() puts.
     */
    override fun allocationSize(value: WidgetDriverHandle) = 8UL

    override fun write(value: WidgetDriverHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
