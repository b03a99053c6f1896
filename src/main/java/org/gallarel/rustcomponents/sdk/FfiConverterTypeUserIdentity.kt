/*
 * Passes a UserIdentity across the boundary as a 64-bit handle. lower clones the object's handle,
 * lift wraps a received handle, and the buffer form is one Long.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUserIdentity: FfiConverter<UserIdentity, Long> {
    override fun lower(value: UserIdentity): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): UserIdentity {
        return UserIdentity(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): UserIdentity {
        return lift(buf.getLong())
    }

    /**
     * Always 8 because write stores exactly one Long.
     */
    override fun allocationSize(value: UserIdentity) = 8UL

    override fun write(value: UserIdentity, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
