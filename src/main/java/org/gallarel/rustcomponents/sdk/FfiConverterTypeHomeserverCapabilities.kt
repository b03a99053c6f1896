/*
 * Moves HomeserverCapabilities across the FFI boundary as its Long handle. lower and lift convert
 * between the object and the handle, and read and write store the handle as 8 bytes, so
 * allocationSize is always 8.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeHomeserverCapabilities : FfiConverter<HomeserverCapabilities, Long> {
    override fun lower(value: HomeserverCapabilities): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): HomeserverCapabilities {
        return HomeserverCapabilities(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): HomeserverCapabilities {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: HomeserverCapabilities) = 8UL

    override fun write(value: HomeserverCapabilities, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
