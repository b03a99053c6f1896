/*
 * Encodes a MediaUploadProgress as its index followed by its progress, each through its own
 * converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeMediaUploadProgress: FfiConverterRustBuffer<MediaUploadProgress> {
    override fun read(buf: ByteBuffer): MediaUploadProgress {
        return MediaUploadProgress(
            index = FfiConverterULong.read(buf),
            progress = FfiConverterTypeAbstractProgress.read(buf),
        )
    }

    /**
     * Adds the index converter's size to the progress converter's size. read and write must keep
     * index before progress, because nothing in the buffer marks where each value starts.
     */
    override fun allocationSize(value: MediaUploadProgress) =
        (
            FfiConverterULong.allocationSize(value.index) +
            FfiConverterTypeAbstractProgress.allocationSize(value.progress)
            )

    override fun write(value: MediaUploadProgress, buf: ByteBuffer) {
        FfiConverterULong.write(value.index, buf)
        FfiConverterTypeAbstractProgress.write(value.progress, buf)
    }
}
