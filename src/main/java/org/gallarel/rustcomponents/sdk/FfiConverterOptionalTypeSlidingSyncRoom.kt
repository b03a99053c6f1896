/*
 * Reads, sizes and writes an optional SlidingSyncRoom as one presence byte, 0 or 1, plus the
 * room's encoding only when present.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeSlidingSyncRoom: FfiConverterRustBuffer<SlidingSyncRoom?> {
    override fun read(buf: ByteBuffer): SlidingSyncRoom? {
        // The tag byte is consumed even when null is returned, so the buffer is left positioned at
        // the next value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSlidingSyncRoom.read(buf)
    }

    override fun allocationSize(value: SlidingSyncRoom?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSlidingSyncRoom.allocationSize(value)
        }
    }

    override fun write(value: SlidingSyncRoom?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSlidingSyncRoom.write(value, buf)
        }
    }
}
