/*
 * Serializes ImageInfo to and from a byte buffer as eight optional fields in a fixed sequence:
 * height, width, mimetype, size, thumbnailInfo, thumbnailSource, blurhash and isAnimated. Each
 * field goes to its matching optional converter. read, write and allocationSize must follow the
 * same sequence. If they drift apart, the reader loses its place and every later field is decoded
 * from the wrong bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeImageInfo: FfiConverterRustBuffer<ImageInfo> {
    override fun read(buf: ByteBuffer): ImageInfo {
        // Arguments are passed by position, so the ImageInfo constructor's parameter order must
        // match the write sequence exactly.
        return ImageInfo(
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalTypeThumbnailInfo.read(buf),
            FfiConverterOptionalTypeMediaSource.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * The total is the sum of each field converter's size, listed in the same order that write
     * uses.
     */
    override fun allocationSize(value: ImageInfo) = (
            FfiConverterOptionalULong.allocationSize(value.`height`)
            + FfiConverterOptionalULong.allocationSize(value.`width`)
            + FfiConverterOptionalString.allocationSize(value.`mimetype`)
            + FfiConverterOptionalULong.allocationSize(value.`size`)
            + FfiConverterOptionalTypeThumbnailInfo.allocationSize(value.`thumbnailInfo`)
            + FfiConverterOptionalTypeMediaSource.allocationSize(value.`thumbnailSource`)
            + FfiConverterOptionalString.allocationSize(value.`blurhash`)
            + FfiConverterOptionalBoolean.allocationSize(value.`isAnimated`)
    )

    override fun write(value: ImageInfo, buf: ByteBuffer) {
            FfiConverterOptionalULong.write(value.`height`, buf)
            FfiConverterOptionalULong.write(value.`width`, buf)
            FfiConverterOptionalString.write(value.`mimetype`, buf)
            FfiConverterOptionalULong.write(value.`size`, buf)
            FfiConverterOptionalTypeThumbnailInfo.write(value.`thumbnailInfo`, buf)
            FfiConverterOptionalTypeMediaSource.write(value.`thumbnailSource`, buf)
            FfiConverterOptionalString.write(value.`blurhash`, buf)
            FfiConverterOptionalBoolean.write(value.`isAnimated`, buf)
    }
}
