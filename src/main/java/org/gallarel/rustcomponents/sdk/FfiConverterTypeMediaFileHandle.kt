/*
 * Uses the same handle scheme for MediaFileHandle: lower gives the Long from uniffiCloneHandle,
 * and lift wraps a Long in a new object.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaFileHandle: FfiConverter<MediaFileHandle, Long> {
    override fun lower(value: MediaFileHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): MediaFileHandle {
        return MediaFileHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * Always 8, because a handle is one Long.
     */
    override fun allocationSize(value: MediaFileHandle) = 8UL

    override fun write(value: MediaFileHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
