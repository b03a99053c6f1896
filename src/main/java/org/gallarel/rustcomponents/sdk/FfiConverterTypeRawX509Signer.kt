/*
 * Passes RawX509Signer objects across the boundary as 64-bit handles. A RawX509SignerImpl is sent
 * as a clone of its handle, and any other implementation is stored in handleMap with its key sent
 * instead. lift uses the lowest bit to choose between the two.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRawX509Signer : FfiConverter<RawX509Signer, Long> {
    internal val handleMap = UniffiHandleMap<RawX509Signer>()

    override fun lower(value: RawX509Signer): Long {
        if (value is RawX509SignerImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    // Handles with the lowest bit clear refer to Rust objects; others are entries in handleMap.
    override fun lift(value: Long): RawX509Signer = if ((value and 1L) == 0L) {
        RawX509SignerImpl(UniffiWithHandle, value)
    } else {
        handleMap.remove(value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RawX509Signer) = 8UL

    override fun write(value: RawX509Signer, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
