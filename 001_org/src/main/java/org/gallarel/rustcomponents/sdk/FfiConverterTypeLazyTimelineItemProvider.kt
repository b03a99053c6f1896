package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeLazyTimelineItemProvider: FfiConverter<LazyTimelineItemProvider, Pointer> {
    override fun lower(value: LazyTimelineItemProvider): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): LazyTimelineItemProvider {
        return LazyTimelineItemProvider(value)
    }

    /**
     * Consumes exactly 8 bytes and takes them as a pointer, so the buffer must already sit at the
     * first byte of this value.
     */
    override fun read(buf: ByteBuffer): LazyTimelineItemProvider {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: LazyTimelineItemProvider) = 8UL

    override fun write(value: LazyTimelineItemProvider, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
