/*
 * Passes a ContinuationMessageSender through a buffer as one Long, using lower on write and lift
 * on read.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes the object as its 8-byte handle: lowered through uniffiCloneHandle, lifted through
 * the UniffiWithHandle constructor.
 */
public object FfiConverterTypeContinuationMessageSender: FfiConverter<ContinuationMessageSender, Long> {
    override fun lower(value: ContinuationMessageSender): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): ContinuationMessageSender {
        return ContinuationMessageSender(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): ContinuationMessageSender {
        return lift(buf.getLong())
    }

    /**
     * The size is fixed at 8 bytes, the width of the Long that putLong and getLong move.
     */
    override fun allocationSize(value: ContinuationMessageSender) = 8UL

    override fun write(value: ContinuationMessageSender, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
