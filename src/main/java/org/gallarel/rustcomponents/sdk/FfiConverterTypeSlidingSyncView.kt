/*
 * Converts a SlidingSyncView to and from its native pointer, either directly through lower and
 * lift or as one 8-byte long in a buffer, where read and write go through lift and lower.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncView : FfiConverter<SlidingSyncView, Pointer> {
    override fun lower(value: SlidingSyncView): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SlidingSyncView {
        return SlidingSyncView(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncView {
        // Pointers are read as 8-byte values.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SlidingSyncView) = 8UL

    override fun write(value: SlidingSyncView, buf: ByteBuffer) {
        // Pointers are written as 8-byte values.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
