/*
 * Serializes a FileMessageContent as filename, optional caption, optional formattedCaption, a
 * required media source and optional file info, in that order. source goes through
 * FfiConverterTypeMediaSource and is always present, while info nests the FileInfo layout through
 * its optional converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFileMessageContent: FfiConverterRustBuffer<FileMessageContent> {
    override fun read(buf: ByteBuffer): FileMessageContent {
        return FileMessageContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeFileInfo.read(buf),
        )
    }

    override fun allocationSize(value: FileMessageContent) = (
            FfiConverterString.allocationSize(value.`filename`)
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
            + FfiConverterTypeMediaSource.allocationSize(value.`source`)
            + FfiConverterOptionalTypeFileInfo.allocationSize(value.`info`)
    )

    /**
     * The order here mirrors read exactly; moving source before caption would shift every later
     * field on decode.
     */
    override fun write(value: FileMessageContent, buf: ByteBuffer) {
        FfiConverterString.write(value.`filename`, buf)
        FfiConverterOptionalString.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterTypeMediaSource.write(value.`source`, buf)
        FfiConverterOptionalTypeFileInfo.write(value.`info`, buf)
    }
}
