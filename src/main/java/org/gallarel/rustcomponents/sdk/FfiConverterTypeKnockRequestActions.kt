/*
 * Converts KnockRequestActions objects to and from 64-bit handles, both passed directly and stored
 * in a ByteBuffer, where each value takes exactly 8 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeKnockRequestActions: FfiConverter<KnockRequestActions, Long> {
    override fun lower(value: KnockRequestActions): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): KnockRequestActions {
        return KnockRequestActions(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): KnockRequestActions {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * Fixed at 8 for any value, matching the single getLong in read and putLong in write.
     */
    override fun allocationSize(value: KnockRequestActions) = 8UL

    override fun write(value: KnockRequestActions, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
