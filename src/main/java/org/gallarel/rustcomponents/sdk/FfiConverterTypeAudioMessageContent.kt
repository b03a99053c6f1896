/*
 * Converts AudioMessageContent to and from a ByteBuffer as seven fields in a fixed order:
 * filename, caption, formatted caption, source, info, audio, voice. Each method hands every field
 * to that field's own converter, so read, write and allocationSize must all keep the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAudioMessageContent: FfiConverterRustBuffer<AudioMessageContent> {
    override fun read(buf: ByteBuffer): AudioMessageContent {
        // Fields are taken by position in the order write puts them, so these arguments must also
        // line up with AudioMessageContent's constructor parameters.
        return AudioMessageContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeAudioInfo.read(buf),
            FfiConverterOptionalTypeUnstableAudioDetailsContent.read(buf),
            FfiConverterOptionalTypeUnstableVoiceContent.read(buf),
        )
    }

    /**
     * The size is just the sum of each field's encoded size, with no tag or prefix for the record
     * itself.
     */
    override fun allocationSize(value: AudioMessageContent) = (
            FfiConverterString.allocationSize(value.filename) +
            FfiConverterOptionalString.allocationSize(value.caption) +
            FfiConverterOptionalTypeFormattedBody.allocationSize(value.formattedCaption) +
            FfiConverterTypeMediaSource.allocationSize(value.source) +
            FfiConverterOptionalTypeAudioInfo.allocationSize(value.info) +
            FfiConverterOptionalTypeUnstableAudioDetailsContent.allocationSize(value.audio) +
            FfiConverterOptionalTypeUnstableVoiceContent.allocationSize(value.voice)
    )

    override fun write(value: AudioMessageContent, buf: ByteBuffer) {
            // This order must mirror read, or read will hand bytes to the wrong converter.
            FfiConverterString.write(value.filename, buf)
            FfiConverterOptionalString.write(value.caption, buf)
            FfiConverterOptionalTypeFormattedBody.write(value.formattedCaption, buf)
            FfiConverterTypeMediaSource.write(value.source, buf)
            FfiConverterOptionalTypeAudioInfo.write(value.info, buf)
            FfiConverterOptionalTypeUnstableAudioDetailsContent.write(value.audio, buf)
            FfiConverterOptionalTypeUnstableVoiceContent.write(value.voice, buf)
    }
}
