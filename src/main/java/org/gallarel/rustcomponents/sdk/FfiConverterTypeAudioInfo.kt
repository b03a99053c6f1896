/*
 * Encodes AudioInfo as its three optional fields back to back: duration, size, then mimetype, each
 * through its Optional converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAudioInfo: FfiConverterRustBuffer<AudioInfo> {
    override fun read(buf: ByteBuffer): AudioInfo {
        // The arguments are positional, so read order must equal write order; reordering either
        // side misreads the bytes.
        return AudioInfo(
            FfiConverterOptionalDuration.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * There are no header bytes, only the three field sizes.
     */
    override fun allocationSize(value: AudioInfo) = (
            FfiConverterOptionalDuration.allocationSize(value.`duration`)
            + FfiConverterOptionalULong.allocationSize(value.`size`)
            + FfiConverterOptionalString.allocationSize(value.`mimetype`)
    )

    override fun write(value: AudioInfo, buf: ByteBuffer) {
        FfiConverterOptionalDuration.write(value.`duration`, buf)
        FfiConverterOptionalULong.write(value.`size`, buf)
        FfiConverterOptionalString.write(value.`mimetype`, buf)
    }
}
