/*
 * Converts SlidingSync objects to and from native pointers. In a buffer, the pointer's address is
 * stored as one 8-byte long, so allocationSize is always 8.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSync : FfiConverter<SlidingSync, Pointer> {
    override fun lower(value: SlidingSync): Pointer {
        // The lambda returns the pointer unchanged, so lower yields the object's own native
        // handle.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SlidingSync {
        return SlidingSync(value)
    }

    override fun read(buf: ByteBuffer): SlidingSync {
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SlidingSync) = 8UL

    override fun write(value: SlidingSync, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
