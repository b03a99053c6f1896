/*
 * Encodes VideoInfo as nine fields in a fixed order, with no tag or names, each through its own
 * converter, so read, allocationSize and write must all keep that order. Eight of the fields are
 * optional, and circle is the only plain Boolean, written last. The thumbnail metadata nests a
 * whole ThumbnailInfo record through its optional converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeVideoInfo: FfiConverterRustBuffer<VideoInfo> {
    override fun read(buf: ByteBuffer): VideoInfo {
        return VideoInfo(
            FfiConverterOptionalDuration.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalTypeThumbnailInfo.read(buf),
            FfiConverterOptionalTypeMediaSource.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: VideoInfo) = (
            FfiConverterOptionalDuration.allocationSize(value.`duration`)
            + FfiConverterOptionalULong.allocationSize(value.`height`)
            + FfiConverterOptionalULong.allocationSize(value.`width`)
            + FfiConverterOptionalString.allocationSize(value.`mimetype`)
            + FfiConverterOptionalULong.allocationSize(value.`size`)
            + FfiConverterOptionalTypeThumbnailInfo.allocationSize(value.`thumbnailInfo`)
            + FfiConverterOptionalTypeMediaSource.allocationSize(value.`thumbnailSource`)
            + FfiConverterOptionalString.allocationSize(value.`blurhash`)
            + FfiConverterBoolean.allocationSize(value.`circle`)
    )

    override fun write(value: VideoInfo, buf: ByteBuffer) {
        FfiConverterOptionalDuration.write(value.`duration`, buf)
        // height and width share the optional ULong converter, as does size further down. Swapping
        // any two of these lines would go unnoticed at decode time and silently exchange the
        // values.
        FfiConverterOptionalULong.write(value.`height`, buf)
        FfiConverterOptionalULong.write(value.`width`, buf)
        FfiConverterOptionalString.write(value.`mimetype`, buf)
        FfiConverterOptionalULong.write(value.`size`, buf)
        FfiConverterOptionalTypeThumbnailInfo.write(value.`thumbnailInfo`, buf)
        FfiConverterOptionalTypeMediaSource.write(value.`thumbnailSource`, buf)
        FfiConverterOptionalString.write(value.`blurhash`, buf)
        FfiConverterBoolean.write(value.`circle`, buf)
    }
}
