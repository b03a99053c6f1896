/*
 * Serializes UiaaCrossSigningResetInfo, whose only field is the session string. Its encoded bytes
 * and allocation size are therefore exactly those of that string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUiaaCrossSigningResetInfo: FfiConverterRustBuffer<UiaaCrossSigningResetInfo> {
    override fun read(buf: ByteBuffer): UiaaCrossSigningResetInfo = UiaaCrossSigningResetInfo(
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: UiaaCrossSigningResetInfo): ULong {
        return FfiConverterString.allocationSize(value.`session`)
    }

    override fun write(value: UiaaCrossSigningResetInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`session`, buf)
    }
}
