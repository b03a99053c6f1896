/*
 * Extends the InviteAvatars converter to carry null: write emits a 0 byte for null, or a 1 byte
 * plus the inner encoding, and read reverses that by checking the first byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeInviteAvatars: FfiConverterRustBuffer<InviteAvatars?> {
    override fun read(buf: ByteBuffer): InviteAvatars? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeInviteAvatars.read(buf)
    }

    override fun allocationSize(value: InviteAvatars?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, an inner size of 40 gives 41 bytes.
            return 1UL + FfiConverterTypeInviteAvatars.allocationSize(value)
        }
    }

    override fun write(value: InviteAvatars?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeInviteAvatars.write(value, buf)
        }
    }
}
