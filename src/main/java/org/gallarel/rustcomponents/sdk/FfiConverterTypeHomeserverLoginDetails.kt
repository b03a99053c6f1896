/*
 * Passes HomeserverLoginDetails across the boundary as a Long handle: lower takes it from
 * uniffiCloneHandle, lift wraps one in a new object, and read and write carry it as one 8-byte
 * Long.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeHomeserverLoginDetails: FfiConverter<HomeserverLoginDetails, Long> {
    override fun lower(value: HomeserverLoginDetails): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): HomeserverLoginDetails {
        return HomeserverLoginDetails(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): HomeserverLoginDetails {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: HomeserverLoginDetails) = 8UL

    override fun write(value: HomeserverLoginDetails, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
