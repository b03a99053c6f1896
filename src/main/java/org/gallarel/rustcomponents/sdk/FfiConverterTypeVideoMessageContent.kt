/*
 * Serializes a VideoMessageContent as five consecutive fields: filename, optional caption,
 * optional formatted caption, media source and optional video info. read builds the object by
 * position from that sequence, allocationSize sums each field's size, and write emits the same
 * sequence, so all three must change together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeVideoMessageContent : FfiConverterRustBuffer<VideoMessageContent> {
    override fun read(buf: ByteBuffer): VideoMessageContent {
        // The constructor arguments are positional, so this call must follow the parameter order
        // of VideoMessageContent as well as the write order.
        return VideoMessageContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeVideoInfo.read(buf),
        )
    }

    override fun allocationSize(value: VideoMessageContent) = (
        FfiConverterString.allocationSize(value.filename) +
            FfiConverterOptionalString.allocationSize(value.caption) +
            FfiConverterOptionalTypeFormattedBody.allocationSize(value.formattedCaption) +
            FfiConverterTypeMediaSource.allocationSize(value.source) +
            FfiConverterOptionalTypeVideoInfo.allocationSize(value.info)
    )

    override fun write(value: VideoMessageContent, buf: ByteBuffer) {
        FfiConverterString.write(value.filename, buf)
        FfiConverterOptionalString.write(value.caption, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.formattedCaption, buf)
        FfiConverterTypeMediaSource.write(value.source, buf)
        FfiConverterOptionalTypeVideoInfo.write(value.info, buf)
    }
}
