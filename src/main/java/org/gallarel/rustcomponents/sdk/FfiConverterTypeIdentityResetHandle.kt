/*
 * Maps IdentityResetHandle to a Long handle and back: lower asks the object for uniffiCloneHandle,
 * lift wraps a handle in a new object, and read and write move it through the buffer as eight
 * bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeIdentityResetHandle: FfiConverter<IdentityResetHandle, Long> {
    override fun lower(value: IdentityResetHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): IdentityResetHandle {
        return IdentityResetHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): IdentityResetHandle {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: IdentityResetHandle) = 8UL

    override fun write(value: IdentityResetHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
