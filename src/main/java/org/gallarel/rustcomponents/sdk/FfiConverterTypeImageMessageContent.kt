/*
 * Converts ImageMessageContent to and from a byte buffer by chaining field converters: filename,
 * caption, formattedCaption, source, then info. Filename and source use non-optional converters,
 * while the other three go through optional ones.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeImageMessageContent: FfiConverterRustBuffer<ImageMessageContent> {
    override fun read(buf: ByteBuffer): ImageMessageContent {
        // Construction is positional, so the constructor's parameter order must mirror write;
        // swapping two fields would misread the buffer.
        return ImageMessageContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeImageInfo.read(buf),
        )
    }

    /**
     * The size is summed from the same five converters that write uses.
     */
    override fun allocationSize(value: ImageMessageContent) = (
            FfiConverterString.allocationSize(value.`filename`)
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
            + FfiConverterTypeMediaSource.allocationSize(value.`source`)
            + FfiConverterOptionalTypeImageInfo.allocationSize(value.`info`)
    )

    override fun write(value: ImageMessageContent, buf: ByteBuffer) {
            FfiConverterString.write(value.`filename`, buf)
            FfiConverterOptionalString.write(value.`caption`, buf)
            FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
            FfiConverterTypeMediaSource.write(value.`source`, buf)
            FfiConverterOptionalTypeImageInfo.write(value.`info`, buf)
    }
}
