/*
 * Encodes UnstableAudioDetailsContent as its duration followed by the waveform as a sequence of
 * UShort values, each through its own converter. allocationSize adds the two sizes in the same
 * order that read and write use.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUnstableAudioDetailsContent: FfiConverterRustBuffer<UnstableAudioDetailsContent> {
    override fun read(buf: ByteBuffer): UnstableAudioDetailsContent {
        return UnstableAudioDetailsContent(
            FfiConverterDuration.read(buf),
            FfiConverterSequenceUShort.read(buf),
        )
    }

    override fun allocationSize(value: UnstableAudioDetailsContent) = (
            FfiConverterDuration.allocationSize(value.`duration`)
            + FfiConverterSequenceUShort.allocationSize(value.`waveform`)
    )

    override fun write(value: UnstableAudioDetailsContent, buf: ByteBuffer) {
        FfiConverterDuration.write(value.`duration`, buf)
        FfiConverterSequenceUShort.write(value.`waveform`, buf)
    }
}
