/*
 * Encodes a nullable Device in a buffer as a one-byte tag, 0 for null or 1 followed by the
 * Device's own encoding, and reads it back the same way.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeDevice : FfiConverterRustBuffer<Device?> {
    override fun read(buf: ByteBuffer): Device? {
        // Any tag byte other than 0 counts as present, and the Device bytes are read right after
        // it.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDevice.read(buf)
    }

    override fun allocationSize(value: Device?): ULong {
        if (value == null) {
            return 1u
        } else {
            return 1u + FfiConverterTypeDevice.allocationSize(value)
        }
    }

    override fun write(
        value: Device?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDevice.write(value, buf)
        }
    }
}
