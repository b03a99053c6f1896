package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Object handles cross the boundary as 64-bit handles, so read, write and allocationSize
 * must all agree on exactly 8 bytes.
 */
public object FfiConverterTypeInReplyToDetails: FfiConverter<InReplyToDetails, Long> {
    override fun lower(value: InReplyToDetails): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): InReplyToDetails {
        return InReplyToDetails(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): InReplyToDetails {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: InReplyToDetails) = 8UL

    override fun write(value: InReplyToDetails, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
