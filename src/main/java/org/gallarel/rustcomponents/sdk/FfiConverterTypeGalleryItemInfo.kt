/*
 * Encodes a GalleryItemInfo as a 4-byte tag from 1 to 4 followed by the variant's fields. Image
 * and Video share one shape: media info, filename, optional caption, optional formattedCaption and
 * optional thumbnailPath. Audio and File carry the same fields without thumbnailPath. read, write
 * and allocationSize list the fields of each variant in the same order, so any field change must
 * be made in all three places.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGalleryItemInfo : FfiConverterRustBuffer<GalleryItemInfo>{
    override fun read(buf: ByteBuffer): GalleryItemInfo {
        // The tag picks both the variant and how many fields follow: 5 for tags 1 and 2, and 4 for
        // tags 3 and 4. Any other tag throws.
        return when(buf.getInt()) {
            // Image reads its ImageInfo first, then filename, then the three optional fields,
            // which matches the Image branch of write.
            1 -> GalleryItemInfo.Image(
                FfiConverterTypeImageInfo.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            2 -> GalleryItemInfo.Video(
                FfiConverterTypeVideoInfo.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            // Audio has no thumbnailPath, so decoding stops after formattedCaption; reading one
            // here would consume the bytes of whatever value follows.
            3 -> GalleryItemInfo.Audio(
                FfiConverterTypeAudioInfo.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                )
            // File nests a full FileInfo layout, including its own optional thumbnail fields,
            // ahead of the filename.
            4 -> GalleryItemInfo.File(
                FfiConverterTypeFileInfo.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each variant costs 4 bytes for the tag plus the sizes of its own fields. Image and Video add
     * a fifth term for thumbnailPath that Audio and File lack.
     */
    override fun allocationSize(value: GalleryItemInfo) = when(value) {
        is GalleryItemInfo.Image -> (
            4UL
            + FfiConverterTypeImageInfo.allocationSize(value.`imageInfo`)
            + FfiConverterString.allocationSize(value.`filename`)
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
            + FfiConverterOptionalString.allocationSize(value.`thumbnailPath`)
        )
        is GalleryItemInfo.Video -> (
            4UL
            + FfiConverterTypeVideoInfo.allocationSize(value.`videoInfo`)
            + FfiConverterString.allocationSize(value.`filename`)
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
            + FfiConverterOptionalString.allocationSize(value.`thumbnailPath`)
        )
        is GalleryItemInfo.Audio -> (
            4UL
            + FfiConverterTypeAudioInfo.allocationSize(value.`audioInfo`)
            + FfiConverterString.allocationSize(value.`filename`)
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
        )
        is GalleryItemInfo.File -> (
            4UL
            + FfiConverterTypeFileInfo.allocationSize(value.`fileInfo`)
            + FfiConverterString.allocationSize(value.`filename`)
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
        )
    }

    /**
     * Each branch writes its tag, then the media info, then filename and the optional fields; the
     * tag number written here is the one read dispatches on.
     */
    override fun write(value: GalleryItemInfo, buf: ByteBuffer) {
        when(value) {
            is GalleryItemInfo.Image -> {
                buf.putInt(1)
                FfiConverterTypeImageInfo.write(value.`imageInfo`, buf)
                FfiConverterString.write(value.`filename`, buf)
                FfiConverterOptionalString.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalString.write(value.`thumbnailPath`, buf)
                Unit
            }
            is GalleryItemInfo.Video -> {
                buf.putInt(2)
                FfiConverterTypeVideoInfo.write(value.`videoInfo`, buf)
                FfiConverterString.write(value.`filename`, buf)
                FfiConverterOptionalString.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalString.write(value.`thumbnailPath`, buf)
                Unit
            }
            is GalleryItemInfo.Audio -> {
                // Audio is tag 3 and writes four fields after it, leaving out thumbnailPath.
                buf.putInt(3)
                FfiConverterTypeAudioInfo.write(value.`audioInfo`, buf)
                FfiConverterString.write(value.`filename`, buf)
                FfiConverterOptionalString.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                Unit
            }
            is GalleryItemInfo.File -> {
                buf.putInt(4)
                // fileInfo is written through FfiConverterTypeFileInfo directly, so unlike the
                // info field of FileMessageContent it is never absent.
                FfiConverterTypeFileInfo.write(value.`fileInfo`, buf)
                FfiConverterString.write(value.`filename`, buf)
                FfiConverterOptionalString.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
