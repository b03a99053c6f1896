/*
 * Passes a RehydratedDevice across as a Long handle; read and write wrap lift and lower, so a
 * written value carries a cloned handle.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An object crosses as its handle; lower hands over a clone of it.
public object FfiConverterTypeRehydratedDevice : FfiConverter<RehydratedDevice, Long> {
    override fun lower(value: RehydratedDevice): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Wraps the given handle in a new object without cloning it.
     */
    override fun lift(value: Long): RehydratedDevice {
        return RehydratedDevice(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RehydratedDevice {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: RehydratedDevice) = 8UL

    override fun write(value: RehydratedDevice, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
