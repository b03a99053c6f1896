/*
 * Passes LiveLocationsObserver objects across the FFI as Long handles, lowering through
 * uniffiCloneHandle and lifting by wrapping a received handle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLiveLocationsObserver: FfiConverter<LiveLocationsObserver, Long> {
    override fun lower(value: LiveLocationsObserver): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): LiveLocationsObserver {
        return LiveLocationsObserver(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LiveLocationsObserver = lift(buf.getLong())

    /**
     * A handle is one Long, so 8 bytes, matching getLong in read and putLong in write.
     */
    override fun allocationSize(value: LiveLocationsObserver): ULong = 8UL

    override fun write(value: LiveLocationsObserver, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

}
