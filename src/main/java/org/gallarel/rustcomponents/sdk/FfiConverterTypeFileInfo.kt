/*
 * Serializes a FileInfo as four optional fields in a fixed order: mimetype, size, thumbnailInfo
 * and thumbnailSource. No tag precedes them, so read relies on write and allocationSize keeping
 * that same order, and each absent field is still encoded by its optional converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFileInfo: FfiConverterRustBuffer<FileInfo> {
    override fun read(buf: ByteBuffer): FileInfo {
        return FileInfo(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalTypeThumbnailInfo.read(buf),
            FfiConverterOptionalTypeMediaSource.read(buf),
        )
    }

    override fun allocationSize(value: FileInfo) = (
            FfiConverterOptionalString.allocationSize(value.`mimetype`)
            + FfiConverterOptionalULong.allocationSize(value.`size`)
            + FfiConverterOptionalTypeThumbnailInfo.allocationSize(value.`thumbnailInfo`)
            + FfiConverterOptionalTypeMediaSource.allocationSize(value.`thumbnailSource`)
    )

    /**
     * The write order must stay identical to the constructor argument order used in read.
     */
    override fun write(value: FileInfo, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`mimetype`, buf)
        FfiConverterOptionalULong.write(value.`size`, buf)
        FfiConverterOptionalTypeThumbnailInfo.write(value.`thumbnailInfo`, buf)
        FfiConverterOptionalTypeMediaSource.write(value.`thumbnailSource`, buf)
    }
}
