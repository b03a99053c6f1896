/*
 * Supports nullable Room values in the buffer format: one tag byte, then the FfiConverterTypeRoom
 * encoding for a non-null room, with allocationSize counting the tag plus that encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRoom : FfiConverterRustBuffer<Room?> {
    override fun read(buf: ByteBuffer): Room? {
        // A zero tag means null; otherwise the room's handle follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoom.read(buf)
    }

    override fun allocationSize(value: Room?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRoom.allocationSize(value)
        }
    }

    override fun write(value: Room?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Tag 1 is written before the room so read finds it first.
            buf.put(1)
            FfiConverterTypeRoom.write(value, buf)
        }
    }
}
