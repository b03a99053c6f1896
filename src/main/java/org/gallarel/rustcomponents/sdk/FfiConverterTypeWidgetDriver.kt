/*
 * Carries WidgetDriver across as a 64-bit handle: lower returns the value from uniffiCloneHandle,
 * lift wraps a received handle in a new WidgetDriver, and read and write store it as one 8-byte
 * long.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetDriver: FfiConverter<WidgetDriver, Long> {
    override fun lower(value: WidgetDriver): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): WidgetDriver {
        return WidgetDriver(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): WidgetDriver {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: WidgetDriver) = 8UL

    override fun write(value: WidgetDriver, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
