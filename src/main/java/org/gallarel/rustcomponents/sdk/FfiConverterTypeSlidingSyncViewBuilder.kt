/*
 * Converts a SlidingSyncViewBuilder to and from its native pointer, storing the address as one
 * 8-byte long in buffers, which is why allocationSize is fixed at 8.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncViewBuilder : FfiConverter<SlidingSyncViewBuilder, Pointer> {
    override fun lower(value: SlidingSyncViewBuilder): Pointer {
        // Returns the pointer that callWithPointer hands to the block, unchanged.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SlidingSyncViewBuilder {
        return SlidingSyncViewBuilder(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncViewBuilder {
        // Pointers are read as 8-byte values.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SlidingSyncViewBuilder) = 8UL

    override fun write(value: SlidingSyncViewBuilder, buf: ByteBuffer) {
        // Pointers are written as 8-byte values.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
