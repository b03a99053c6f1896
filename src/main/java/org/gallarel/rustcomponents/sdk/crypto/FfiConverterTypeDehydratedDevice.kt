/*
 * Passes a DehydratedDevice across the boundary as a 64-bit handle: lower takes the object's
 * cloned handle, lift wraps a handle in a new object, and the buffer form is exactly 8 bytes.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeDehydratedDevice: FfiConverter<DehydratedDevice, Long> {
    override fun lower(value: DehydratedDevice): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): DehydratedDevice = DehydratedDevice(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: DehydratedDevice) = 8UL

    override fun write(value: DehydratedDevice, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

}
