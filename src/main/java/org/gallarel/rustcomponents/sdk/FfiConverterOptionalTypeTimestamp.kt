/*
 * Encodes an optional ULong timestamp, where flag byte 0 means absent and flag 1 is followed by
 * the FfiConverterULong encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeTimestamp: FfiConverterRustBuffer<ULong?> {
    override fun read(buf: ByteBuffer): ULong? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterULong.read(buf)
    }

    override fun allocationSize(value: ULong?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterULong.allocationSize(value)
        }
    }

    override fun write(value: ULong?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // A timestamp of 0UL still gets flag 1, so the flag alone separates null from zero.
            buf.put(1)
            FfiConverterULong.write(value, buf)
        }
    }
}
