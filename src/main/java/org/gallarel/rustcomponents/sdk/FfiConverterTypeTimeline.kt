/*
 * Carries a Timeline as a Long handle: lower clones its handle, and lift wraps a handle in a new
 * Timeline.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeTimeline: FfiConverter<Timeline, Long> {
    override fun lower(value: Timeline): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long) = Timeline(UniffiWithHandle, value)

    /**
     * Takes the eight-byte handle that write stores.
     */
    override fun read(buf: ByteBuffer) = lift(buf.long)

    override fun allocationSize(value: Timeline) = 8UL

    override fun write(value: Timeline, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
