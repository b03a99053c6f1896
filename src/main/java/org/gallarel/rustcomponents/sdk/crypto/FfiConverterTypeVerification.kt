/*
 * Passes a Verification as a Long handle. lower returns the value of uniffiCloneHandle, lift wraps
 * a Long in a new Verification, and read and write move those 8 bytes through the buffer.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeVerification: FfiConverter<Verification, Long> {
    override fun lower(value: Verification): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Verification {
        return Verification(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Verification {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Verification) = 8UL

    override fun write(value: Verification, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
