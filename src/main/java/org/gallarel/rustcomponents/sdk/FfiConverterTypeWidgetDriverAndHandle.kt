/*
 * Serializes a WidgetDriverAndHandle pair to and from a byte buffer by delegating to the driver
 * converter, then to the handle converter. read, write and allocationSize must all keep that same
 * driver-then-handle order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetDriverAndHandle: FfiConverterRustBuffer<WidgetDriverAndHandle> {
    override fun read(buf: ByteBuffer): WidgetDriverAndHandle {
        return WidgetDriverAndHandle(
            FfiConverterTypeWidgetDriver.read(buf),
            FfiConverterTypeWidgetDriverHandle.read(buf),
        )
    }

    /**
     * The size needed is just the two parts' sizes added, with nothing extra.
     */
    override fun allocationSize(value: WidgetDriverAndHandle) = (
            FfiConverterTypeWidgetDriver.allocationSize(value.`driver`)
            + FfiConverterTypeWidgetDriverHandle.allocationSize(value.`handle`)
    )

    override fun write(value: WidgetDriverAndHandle, buf: ByteBuffer) {
        FfiConverterTypeWidgetDriver.write(value.`driver`, buf)
        FfiConverterTypeWidgetDriverHandle.write(value.`handle`, buf)
    }
}
