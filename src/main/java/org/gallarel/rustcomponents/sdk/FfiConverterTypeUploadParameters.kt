/*
 * Serialises UploadParameters as six consecutive fields: the upload source, then optional caption,
 * formatted caption, mentions, reply target and extra content JSON. The source goes through
 * FfiConverterTypeUploadSource, which writes its own variant tag, and each optional field goes
 * through the optional converter for its type. read, allocationSize and write all follow this
 * single order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUploadParameters: FfiConverterRustBuffer<UploadParameters> {
    override fun read(buf: ByteBuffer): UploadParameters {
        return UploadParameters(
            FfiConverterTypeUploadSource.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterOptionalTypeMentions.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: UploadParameters) = (
            FfiConverterTypeUploadSource.allocationSize(value.`source`) +
            FfiConverterOptionalString.allocationSize(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`) +
            FfiConverterOptionalTypeMentions.allocationSize(value.`mentions`) +
            FfiConverterOptionalString.allocationSize(value.`inReplyTo`) +
            FfiConverterOptionalString.allocationSize(value.`extraContentJson`)
    )

    override fun write(value: UploadParameters, buf: ByteBuffer) {
        FfiConverterTypeUploadSource.write(value.`source`, buf)
        // caption and formattedCaption use separate optional converters, so either can be present
        // without the other.
        FfiConverterOptionalString.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterOptionalTypeMentions.write(value.`mentions`, buf)
        FfiConverterOptionalString.write(value.`inReplyTo`, buf)
        FfiConverterOptionalString.write(value.`extraContentJson`, buf)
    }
}
