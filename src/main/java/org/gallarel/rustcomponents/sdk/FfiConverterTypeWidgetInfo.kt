/*
 * Moves a WidgetInfo through a ByteBuffer as the id string, then the initOnLoad boolean; read and
 * write must keep this field order or values shift.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetInfo: FfiConverterRustBuffer<WidgetInfo> {
    override fun read(buf: ByteBuffer): WidgetInfo {
        return WidgetInfo(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Byte total of both encoded fields, used to size the buffer before write.
     */
    override fun allocationSize(value: WidgetInfo): ULong {
            return (
                FfiConverterString.allocationSize(value.id) +
                FfiConverterBoolean.allocationSize(value.initOnLoad)
            )
    }

    override fun write(value: WidgetInfo, buf: ByteBuffer) {
            FfiConverterString.write(value.id, buf)
            FfiConverterBoolean.write(value.initOnLoad, buf)
    }
}
