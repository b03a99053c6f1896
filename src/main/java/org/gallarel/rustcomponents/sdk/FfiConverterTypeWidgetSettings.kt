/*
 * Reads and writes WidgetSettings as three fields in a fixed order: the widgetId string, the
 * initAfterContentLoad boolean, then the rawUrl string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetSettings: FfiConverterRustBuffer<WidgetSettings> {
    override fun read(buf: ByteBuffer): WidgetSettings {
        // Argument order must match write below. Swapping the two strings would silently exchange
        // widgetId and rawUrl, because both are read as strings.
        return WidgetSettings(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: WidgetSettings) = (
            FfiConverterString.allocationSize(value.`widgetId`)
            + FfiConverterBoolean.allocationSize(value.`initAfterContentLoad`)
            + FfiConverterString.allocationSize(value.`rawUrl`)
    )

    override fun write(value: WidgetSettings, buf: ByteBuffer) {
        FfiConverterString.write(value.`widgetId`, buf)
        FfiConverterBoolean.write(value.`initAfterContentLoad`, buf)
        FfiConverterString.write(value.`rawUrl`, buf)
    }
}
