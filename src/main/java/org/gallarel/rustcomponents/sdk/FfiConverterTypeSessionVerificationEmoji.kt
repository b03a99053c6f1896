/*
 * Maps SessionVerificationEmoji objects to Long handles and back: lower takes a handle from
 * uniffiCloneHandle, lift wraps a Long with UniffiWithHandle, and read and write reuse those two
 * around one eight-byte Long.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSessionVerificationEmoji : FfiConverter<SessionVerificationEmoji, Long> {
    override fun lower(value: SessionVerificationEmoji): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SessionVerificationEmoji {
        return SessionVerificationEmoji(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SessionVerificationEmoji {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SessionVerificationEmoji) = 8UL

    override fun write(
        value: SessionVerificationEmoji,
        buf: ByteBuffer,
    ) {
        buf.putLong(lower(value))
    }
}
