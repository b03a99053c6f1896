/*
 * Uses the same handle scheme for SendGalleryJoinHandle: lower turns an object into the Long from
 * uniffiCloneHandle, and lift wraps a Long with UniffiWithHandle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSendGalleryJoinHandle : FfiConverter<SendGalleryJoinHandle, Long> {
    override fun lower(value: SendGalleryJoinHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SendGalleryJoinHandle {
        return SendGalleryJoinHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SendGalleryJoinHandle {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SendGalleryJoinHandle) = 8UL

    override fun write(
        value: SendGalleryJoinHandle,
        buf: ByteBuffer,
    ) {
        // Goes through lower, so an object written to a buffer also hands over a handle from
        // uniffiCloneHandle.
        buf.putLong(lower(value))
    }
}
