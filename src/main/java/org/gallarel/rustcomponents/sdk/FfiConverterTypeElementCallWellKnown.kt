/*
 * Serializes an ElementCallWellKnown as its single widgetUrl string with no tag, so its size and
 * layout are exactly those that FfiConverterString gives for that string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeElementCallWellKnown: FfiConverterRustBuffer<ElementCallWellKnown> {
    override fun read(buf: ByteBuffer): ElementCallWellKnown {
        return ElementCallWellKnown(
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ElementCallWellKnown) = (
            FfiConverterString.allocationSize(value.`widgetUrl`)
    )

    override fun write(value: ElementCallWellKnown, buf: ByteBuffer) {
        FfiConverterString.write(value.`widgetUrl`, buf)
    }
}
