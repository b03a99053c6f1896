/*
 * Carries a ThreadSummary as a Long handle: lower clones the object's handle, and lift wraps a
 * handle in a new object.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeThreadSummary: FfiConverter<ThreadSummary, Long> {
    override fun lower(value: ThreadSummary): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long) = ThreadSummary(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.long)

    /**
     * Always eight bytes, matching write's single putLong.
     */
    override fun allocationSize(value: ThreadSummary) = 8UL

    override fun write(value: ThreadSummary, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
