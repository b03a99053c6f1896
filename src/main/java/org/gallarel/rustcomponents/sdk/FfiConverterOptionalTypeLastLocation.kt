/*
 * Handles nullable LastLocation values with a leading flag byte that the inner LastLocation
 * converter never sees, so a null costs exactly one byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeLastLocation: FfiConverterRustBuffer<LastLocation?> {
    override fun read(buf: ByteBuffer): LastLocation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLastLocation.read(buf)
    }

    /**
     * Must match the bytes write emits: one tag byte plus the inner value.
     */
    override fun allocationSize(value: LastLocation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeLastLocation.allocationSize(value)
        }
    }

    override fun write(value: LastLocation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLastLocation.write(value, buf)
        }
    }
}
