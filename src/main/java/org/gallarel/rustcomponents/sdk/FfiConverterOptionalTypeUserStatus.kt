/*
 * Lets a UserStatus be null in the buffer: one tag byte, 0 or 1, is written first and read first,
 * and a 1 is followed by FfiConverterTypeUserStatus's encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUserStatus: FfiConverterRustBuffer<UserStatus?> {
    override fun read(buf: ByteBuffer): UserStatus? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUserStatus.read(buf)
    }

    override fun allocationSize(value: UserStatus?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // One byte for the tag plus the status's size.
            return 1UL + FfiConverterTypeUserStatus.allocationSize(value)
        }
    }

    override fun write(value: UserStatus?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUserStatus.write(value, buf)
        }
    }
}
