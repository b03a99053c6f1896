package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Crosses the boundary as a 64-bit handle, so its buffer size is always 8 bytes.
 */
public object FfiConverterTypeCheckCodeSender: FfiConverter<CheckCodeSender, Long> {

    override fun lower(value: CheckCodeSender): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): CheckCodeSender {
        return CheckCodeSender(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): CheckCodeSender {
        // TODO: The Long value does not carry any type info
        return lift(buf.long)
    }

    override fun allocationSize(value: CheckCodeSender) = 8UL

    /**
     * This goes through lower, so writing into a buffer and passing directly both obtain the
     * handle from uniffiCloneHandle.
     */
    override fun write(value: CheckCodeSender, buf: ByteBuffer) {
        // TODO: The Long value does not carry any type info
        buf.putLong(lower(value))
    }
}
