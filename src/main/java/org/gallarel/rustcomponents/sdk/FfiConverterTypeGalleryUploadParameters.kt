/*
 * Converts GalleryUploadParameters to and from a byte buffer by handing each of its four optional
 * fields to that field's own converter, in one fixed order: caption, formatted caption, mentions,
 * reply parameters. allocationSize reports the byte count that write emits, and read takes the
 * fields back in write's sequence, so adding or reordering a field means changing all three
 * methods together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGalleryUploadParameters: FfiConverterRustBuffer<GalleryUploadParameters> {
    override fun read(buf: ByteBuffer): GalleryUploadParameters {
        // All four fields are optional and read in write's order.
        return GalleryUploadParameters(
            caption = FfiConverterOptionalString.read(buf),
            formattedCaption = FfiConverterOptionalTypeFormattedBody.read(buf),
            mentions = FfiConverterOptionalTypeMentions.read(buf),
            replyParams = FfiConverterOptionalTypeReplyParameters.read(buf),
            )
    }

    /**
     * This is the sum of the four optional fields and must match what write emits.
     */
    override fun allocationSize(value: GalleryUploadParameters): ULong {
        return (
            FfiConverterOptionalString.allocationSize(value.caption) +
            FfiConverterOptionalTypeFormattedBody.allocationSize(value.formattedCaption) +
            FfiConverterOptionalTypeMentions.allocationSize(value.mentions) +
            FfiConverterOptionalTypeReplyParameters.allocationSize(value.replyParams)
        )
    }

    /**
     * Each converter writes its field at the buffer's current position, so the order of these
     * calls fixes the byte layout that read depends on.
     */
    override fun write(value: GalleryUploadParameters, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.caption, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.formattedCaption, buf)
        FfiConverterOptionalTypeMentions.write(value.mentions, buf)
        FfiConverterOptionalTypeReplyParameters.write(value.replyParams, buf)
    }
}
