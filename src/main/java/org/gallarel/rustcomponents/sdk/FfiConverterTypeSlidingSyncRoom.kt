/*
 * Passes SlidingSyncRoom objects across the native boundary as raw pointers. lower takes the
 * object's pointer, and lift wraps a pointer in a new SlidingSyncRoom. read and write move that
 * pointer through a buffer as one 64-bit long.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncRoom : FfiConverter<SlidingSyncRoom, Pointer> {
    override fun lower(value: SlidingSyncRoom): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer): SlidingSyncRoom {
        return SlidingSyncRoom(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncRoom {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SlidingSyncRoom) = 8UL

    override fun write(
        value: SlidingSyncRoom,
        buf: ByteBuffer,
    ) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
