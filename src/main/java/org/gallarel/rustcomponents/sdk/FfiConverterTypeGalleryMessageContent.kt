/*
 * Converts GalleryMessageContent to and from a byte buffer by running the string, optional
 * formatted-body and gallery-item-sequence converters in turn. read, write and allocationSize must
 * keep this same field order, or every later field decodes misaligned.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGalleryMessageContent: FfiConverterRustBuffer<GalleryMessageContent> {
    override fun read(buf: ByteBuffer): GalleryMessageContent {
        return GalleryMessageContent(
            body = FfiConverterString.read(buf),
            formatted = FfiConverterOptionalTypeFormattedBody.read(buf),
            itemtypes = FfiConverterSequenceTypeGalleryItemType.read(buf),
            )
    }

    /**
     * The size is only the sum of the three field sizes, with no variant tag, since this record
     * has a single shape.
     */
    override fun allocationSize(value: GalleryMessageContent): ULong {
        return (
            FfiConverterString.allocationSize(value.body) +
            FfiConverterOptionalTypeFormattedBody.allocationSize(value.formatted) +
            FfiConverterSequenceTypeGalleryItemType.allocationSize(value.itemtypes)
        )
    }

    override fun write(value: GalleryMessageContent, buf: ByteBuffer) {
        FfiConverterString.write(value.body, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.formatted, buf)
        FfiConverterSequenceTypeGalleryItemType.write(value.itemtypes, buf)
    }
}
