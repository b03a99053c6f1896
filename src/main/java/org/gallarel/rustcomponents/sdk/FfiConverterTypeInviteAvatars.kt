/*
 * Encodes InviteAvatars as a 4-byte Int holding ordinal plus one, so the declaration order of the
 * constants fixes the wire format.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeInviteAvatars: FfiConverterRustBuffer<InviteAvatars> {
    override fun read(buf: ByteBuffer) = try {
        // For example, tag 2 picks the second constant, while tag 0 gives index -1 and ends in the
        // RuntimeException.
        InviteAvatars.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: InviteAvatars) = 4UL

    override fun write(value: InviteAvatars, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
