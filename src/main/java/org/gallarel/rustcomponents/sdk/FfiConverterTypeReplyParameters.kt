/*
 * Serializes ReplyParameters as the eventId string followed by the enforceThread boolean; read,
 * write and allocationSize walk the fields in this one order, and read hands them positionally to
 * the constructor.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeReplyParameters: FfiConverterRustBuffer<ReplyParameters> {
    override fun read(buf: ByteBuffer): ReplyParameters {
        return ReplyParameters(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: ReplyParameters) = (
            FfiConverterString.allocationSize(value.`eventId`)
            + FfiConverterBoolean.allocationSize(value.`enforceThread`)
    )

    override fun write(value: ReplyParameters, buf: ByteBuffer) {
        FfiConverterString.write(value.`eventId`, buf)
        FfiConverterBoolean.write(value.`enforceThread`, buf)
    }
}
