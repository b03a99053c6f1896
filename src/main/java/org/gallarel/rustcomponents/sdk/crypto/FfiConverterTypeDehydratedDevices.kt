/*
 * Passes DehydratedDevices across the boundary as a 64-bit handle: lower takes the object's cloned
 * handle, lift wraps a handle in a new object, and the buffer form is exactly 8 bytes.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeDehydratedDevices: FfiConverter<DehydratedDevices, Long> {
    override fun lower(value: DehydratedDevices): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): DehydratedDevices = DehydratedDevices(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: DehydratedDevices) = 8UL

    override fun write(value: DehydratedDevices, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

}
