/*
 * Converts SlidingSyncBuilder objects to and from native pointers. In a buffer, the pointer's
 * address is written as one 8-byte long, which is why allocationSize is always 8.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncBuilder : FfiConverter<SlidingSyncBuilder, Pointer> {
    override fun lower(value: SlidingSyncBuilder): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SlidingSyncBuilder {
        return SlidingSyncBuilder(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncBuilder {
        // Wraps the read address in a new builder object.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SlidingSyncBuilder) = 8UL

    override fun write(value: SlidingSyncBuilder, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
