/*
 * Serializes a DraftAttachment as its path string followed by its optional mimetype, with no tag;
 * read, allocationSize and write all walk the two fields in that same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDraftAttachment: FfiConverterRustBuffer<DraftAttachment> {
    override fun read(buf: ByteBuffer): DraftAttachment {
        return DraftAttachment(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: DraftAttachment) = (
            FfiConverterString.allocationSize(value.`path`)
            + FfiConverterOptionalString.allocationSize(value.`mimetype`)
    )

    /**
     * The field order here must match read, since the buffer carries no field names.
     */
    override fun write(value: DraftAttachment, buf: ByteBuffer) {
        FfiConverterString.write(value.`path`, buf)
        FfiConverterOptionalString.write(value.`mimetype`, buf)
    }
}
