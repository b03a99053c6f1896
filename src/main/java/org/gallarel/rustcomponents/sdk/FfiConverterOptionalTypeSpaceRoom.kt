/*
 * Gives SpaceRoom? a buffer form made of a tag byte and, for non-null values, the
 * FfiConverterTypeSpaceRoom encoding; all three methods share that layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSpaceRoom : FfiConverterRustBuffer<SpaceRoom?> {
    override fun read(buf: ByteBuffer): SpaceRoom? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // The tag byte has already been consumed, so the inner read starts at the payload.
        return FfiConverterTypeSpaceRoom.read(buf)
    }

    override fun allocationSize(value: SpaceRoom?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSpaceRoom.allocationSize(value)
        }
    }

    override fun write(
        value: SpaceRoom?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSpaceRoom.write(value, buf)
        }
    }
}
