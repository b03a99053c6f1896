/*
 * Converts SendAttachmentJoinHandle objects to and from 64-bit handles, and read and write carry
 * that handle through a ByteBuffer by way of lift and lower.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSendAttachmentJoinHandle : FfiConverter<SendAttachmentJoinHandle, Long> {
    override fun lower(value: SendAttachmentJoinHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SendAttachmentJoinHandle {
        return SendAttachmentJoinHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SendAttachmentJoinHandle {
        return lift(buf.getLong())
    }

    /**
     * Fixed at eight bytes, the size of the one Long that write puts and read gets.
     */
    override fun allocationSize(value: SendAttachmentJoinHandle) = 8UL

    override fun write(
        value: SendAttachmentJoinHandle,
        buf: ByteBuffer,
    ) {
        buf.putLong(lower(value))
    }
}
