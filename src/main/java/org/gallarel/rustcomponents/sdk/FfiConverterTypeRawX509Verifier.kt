/*
 * Passes RawX509Verifier objects across the boundary as 64-bit handles. A RawX509VerifierImpl is
 * sent as a clone of its handle, and any other implementation is placed in handleMap with that map
 * key sent instead. lift uses the handle's lowest bit to decide which case applies.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRawX509Verifier : FfiConverter<RawX509Verifier, Long> {
    internal val handleMap = UniffiHandleMap<RawX509Verifier>()

    override fun lower(value: RawX509Verifier): Long {
        if (value is RawX509VerifierImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    // Handles with the lowest bit clear refer to Rust objects; others are entries in handleMap.
    override fun lift(value: Long): RawX509Verifier = if ((value and 1L) == 0L) {
        RawX509VerifierImpl(UniffiWithHandle, value)
    } else {
        handleMap.remove(value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RawX509Verifier) = 8UL

    override fun write(value: RawX509Verifier, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
