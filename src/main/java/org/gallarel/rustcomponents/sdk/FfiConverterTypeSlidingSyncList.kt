/*
 * Converts SlidingSyncList objects to and from native pointers. In a buffer, the pointer's address
 * takes one 8-byte long, so allocationSize is fixed at 8.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncList : FfiConverter<SlidingSyncList, Pointer> {
    override fun lower(value: SlidingSyncList): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SlidingSyncList {
        return SlidingSyncList(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncList {
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SlidingSyncList) = 8UL

    override fun write(value: SlidingSyncList, buf: ByteBuffer) {
        // Pointer.nativeValue gives the address as a long for putLong.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
