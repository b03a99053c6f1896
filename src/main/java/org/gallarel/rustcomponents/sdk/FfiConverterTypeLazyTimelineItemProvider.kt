package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLazyTimelineItemProvider: FfiConverter<LazyTimelineItemProvider, Long> {
    override fun lower(value: LazyTimelineItemProvider): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): LazyTimelineItemProvider {
        return LazyTimelineItemProvider(UniffiWithHandle, value)
    }

    /**
     * Consumes exactly 8 bytes and takes them as a handle, so the buffer must already sit at the
     * first byte of this value.
     */
    override fun read(buf: ByteBuffer): LazyTimelineItemProvider {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: LazyTimelineItemProvider) = 8UL

    override fun write(value: LazyTimelineItemProvider, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
