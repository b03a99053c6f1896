/*
 * Converts a SlidingSyncListBuilder to and from its raw native pointer: lower and lift pass the
 * pointer itself, while write and read store it in a ByteBuffer as an 8-byte long.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeSlidingSyncListBuilder : FfiConverter<SlidingSyncListBuilder, Pointer> {

    override fun lower(value: SlidingSyncListBuilder): Pointer {
      return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): SlidingSyncListBuilder {
      return SlidingSyncListBuilder(value)
    }

    override fun read(buf: ByteBuffer): SlidingSyncListBuilder {
      // Pointers are read as 8 bytes.
      return lift(Pointer(buf.getLong()))
    }

    /**
     * This fixed size matches the single long that write puts and read takes.
     */
    override fun allocationSize(value: SlidingSyncListBuilder) = 8UL

    override fun write(value: SlidingSyncListBuilder, buf: ByteBuffer) {
      // Pointers are written as 8 bytes.
      buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
