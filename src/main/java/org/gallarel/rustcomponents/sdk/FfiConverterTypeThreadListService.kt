/*
 * Carries a ThreadListService as a Long handle: lower clones the object's handle, and lift wraps a
 * handle in a new object.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeThreadListService: FfiConverter<ThreadListService, Long> {
    override fun lower(value: ThreadListService): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long) = ThreadListService(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.long)

    /**
     * Always eight bytes, matching write's single putLong.
     */
    override fun allocationSize(value: ThreadListService) = 8UL

    override fun write(value: ThreadListService, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
