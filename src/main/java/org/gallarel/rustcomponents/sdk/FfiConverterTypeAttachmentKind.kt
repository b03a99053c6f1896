package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each value is an Int variant tag (1 to 5) followed by that variant's fields, in declaration
 * order.
 */
internal object FfiConverterTypeAttachmentKind : FfiConverterRustBuffer<AttachmentKind>{
    override fun read(buf: ByteBuffer): AttachmentKind {
        // These tags must match the ones write emits, and the fields must be read in the order
        // write puts them. Any other tag throws after the 4 tag bytes have already been consumed.
        return when(buf.getInt()) {
            // The optional thumbnail source follows the image info; the video variant uses the
            // same layout.
            1 -> AttachmentKind.Image(
                FfiConverterTypeImageInfo.read(buf),
                FfiConverterOptionalTypeUploadSource.read(buf),
            )
            2 -> AttachmentKind.Video(
                FfiConverterTypeVideoInfo.read(buf),
                FfiConverterOptionalTypeUploadSource.read(buf),
            )
            3 -> AttachmentKind.Audio(
                FfiConverterTypeAudioInfo.read(buf),
            )
            // The waveform float sequence comes after the audio info, so the two reads cannot be
            // swapped.
            4 -> AttachmentKind.Voice(
                FfiConverterTypeAudioInfo.read(buf),
                FfiConverterSequenceFloat.read(buf),
            )
            5 -> AttachmentKind.File(
                FfiConverterTypeFileInfo.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is the 4-byte tag plus each field's size; for example, Audio with a 20-byte info
     * needs 24 bytes.
     */
    override fun allocationSize(value: AttachmentKind) = when(value) {
        is AttachmentKind.Image -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeImageInfo.allocationSize(value.imageInfo)
                + FfiConverterOptionalTypeUploadSource.allocationSize(value.thumbnailSource)
            )
        }
        is AttachmentKind.Video -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeVideoInfo.allocationSize(value.videoInfo)
                + FfiConverterOptionalTypeUploadSource.allocationSize(value.thumbnailSource)
            )
        }
        is AttachmentKind.Audio -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeAudioInfo.allocationSize(value.audioInfo)
            )
        }
        is AttachmentKind.Voice -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeAudioInfo.allocationSize(value.audioInfo)
                + FfiConverterSequenceFloat.allocationSize(value.waveform)
            )
        }
        is AttachmentKind.File -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeFileInfo.allocationSize(value.fileInfo)
            )
        }
    }

    /**
     * The tag is written before any field, and fields go in the same order read consumes them.
     */
    override fun write(value: AttachmentKind, buf: ByteBuffer) {
        when(value) {
            is AttachmentKind.Image -> {
                buf.putInt(1)
                FfiConverterTypeImageInfo.write(value.imageInfo, buf)
                FfiConverterOptionalTypeUploadSource.write(value.thumbnailSource, buf)
                Unit
            }
            is AttachmentKind.Video -> {
                buf.putInt(2)
                FfiConverterTypeVideoInfo.write(value.videoInfo, buf)
                FfiConverterOptionalTypeUploadSource.write(value.thumbnailSource, buf)
                Unit
            }
            is AttachmentKind.Audio -> {
                buf.putInt(3)
                FfiConverterTypeAudioInfo.write(value.audioInfo, buf)
                Unit
            }
            is AttachmentKind.Voice -> {
                buf.putInt(4)
                FfiConverterTypeAudioInfo.write(value.audioInfo, buf)
                FfiConverterSequenceFloat.write(value.waveform, buf)
                Unit
            }
            is AttachmentKind.File -> {
                buf.putInt(5)
                FfiConverterTypeFileInfo.write(value.fileInfo, buf)
                Unit
            }
        }
    }
}
