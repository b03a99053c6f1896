/*
 * Passes SlidingSyncSelectiveModeBuilder objects across the native boundary as raw pointers. lower
 * hands out the wrapped pointer, and lift wraps a received pointer in a new builder object. read
 * and write store it in a buffer as one 64-bit long.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncSelectiveModeBuilder : FfiConverter<SlidingSyncSelectiveModeBuilder, Pointer> {
    override fun lower(value: SlidingSyncSelectiveModeBuilder): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer): SlidingSyncSelectiveModeBuilder {
        return SlidingSyncSelectiveModeBuilder(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncSelectiveModeBuilder {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Matches the single getLong in read and putLong in write, whatever the pointer's value.
     */
    override fun allocationSize(value: SlidingSyncSelectiveModeBuilder) = 8UL

    override fun write(
        value: SlidingSyncSelectiveModeBuilder,
        buf: ByteBuffer,
    ) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
