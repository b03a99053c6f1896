/*
 * Serializes a FormattedBody as its format, encoded by FfiConverterTypeMessageFormat, followed by
 * the body string. read rebuilds it in the same order, so the format's bytes must come before the
 * body in the buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFormattedBody: FfiConverterRustBuffer<FormattedBody> {
    override fun read(buf: ByteBuffer): FormattedBody {
        return FormattedBody(
            FfiConverterTypeMessageFormat.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FormattedBody) = (
            FfiConverterTypeMessageFormat.allocationSize(value.`format`)
            + FfiConverterString.allocationSize(value.`body`)
    )

    override fun write(value: FormattedBody, buf: ByteBuffer) {
        FfiConverterTypeMessageFormat.write(value.`format`, buf)
        FfiConverterString.write(value.`body`, buf)
    }
}
