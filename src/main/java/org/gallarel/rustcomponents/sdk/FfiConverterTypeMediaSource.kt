/*
 * Converts MediaSource to a Long handle and back, and writes it into buffers as one 8-byte long.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaSource: FfiConverter<MediaSource, Long> {
    /**
     * The Long sent is whatever uniffiCloneHandle returns for this object.
     */
    override fun lower(value: MediaSource): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): MediaSource {
        return MediaSource(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: MediaSource) = 8UL

    override fun write(value: MediaSource, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
