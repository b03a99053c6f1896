package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each value is a 4-byte variant tag from 1 to 5, then that variant's fields. Read and write must
 * use the same tag-to-variant mapping.
 */
public object FfiConverterTypeGalleryItemType: FfiConverterRustBuffer<GalleryItemType> {
    override fun read(buf: ByteBuffer): GalleryItemType {
        // This tag must match the number write puts for the same variant. Any value outside 1 to 5
        // throws a RuntimeException instead of falling back to a variant.
        return when(buf.getInt()) {
            1 -> GalleryItemType.Image(
                FfiConverterTypeImageMessageContent.read(buf),
                )
            2 -> GalleryItemType.Audio(
                FfiConverterTypeAudioMessageContent.read(buf),
                )
            3 -> GalleryItemType.Video(
                FfiConverterTypeVideoMessageContent.read(buf),
                )
            4 -> GalleryItemType.File(
                FfiConverterTypeFileMessageContent.read(buf),
                )
            // Other is the only variant with two fields. itemtype is read before body, the same
            // order write emits them, and swapping either side alone mixes them up.
            5 -> GalleryItemType.Other(
                itemtype = FfiConverterString.read(buf),
                body = FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal exactly the bytes write produces for the same value. For example, Image is 4
     * for the tag plus whatever the image content converter reports.
     */
    override fun allocationSize(value: GalleryItemType): ULong {
        return when(value) {
            is GalleryItemType.Image -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL + FfiConverterTypeImageMessageContent.allocationSize(value.content)
            )
            is GalleryItemType.Audio -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL + FfiConverterTypeAudioMessageContent.allocationSize(value.content)
            )
            is GalleryItemType.Video -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL + FfiConverterTypeVideoMessageContent.allocationSize(value.content)
            )
            is GalleryItemType.File -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL + FfiConverterTypeFileMessageContent.allocationSize(value.content)
            )
            is GalleryItemType.Other -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL+ FfiConverterString.allocationSize(value.itemtype) +
                FfiConverterString.allocationSize(value.body)
            )
        }
    }

    /**
     * ByteBuffer.putInt throws BufferOverflowException if buf has less room left than
     * allocationSize reported.
     */
    override fun write(value: GalleryItemType, buf: ByteBuffer) {
        when(value) {
            is GalleryItemType.Image -> {
                buf.putInt(1)
                FfiConverterTypeImageMessageContent.write(value.content, buf)
                Unit
            }
            is GalleryItemType.Audio -> {
                buf.putInt(2)
                FfiConverterTypeAudioMessageContent.write(value.content, buf)
                Unit
            }
            is GalleryItemType.Video -> {
                buf.putInt(3)
                FfiConverterTypeVideoMessageContent.write(value.content, buf)
                Unit
            }
            is GalleryItemType.File -> {
                buf.putInt(4)
                FfiConverterTypeFileMessageContent.write(value.content, buf)
                Unit
            }
            is GalleryItemType.Other -> {
                buf.putInt(5)
                FfiConverterString.write(value.itemtype, buf)
                FfiConverterString.write(value.body, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
