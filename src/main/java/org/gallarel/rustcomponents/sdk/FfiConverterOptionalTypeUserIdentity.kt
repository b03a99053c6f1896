/*
 * Maps a nullable UserIdentity to bytes and back, with one flag byte first and then the
 * FfiConverterTypeUserIdentity payload only if the flag is nonzero.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUserIdentity: FfiConverterRustBuffer<UserIdentity?> {
    override fun read(buf: ByteBuffer): UserIdentity? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUserIdentity.read(buf)
    }

    override fun allocationSize(value: UserIdentity?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeUserIdentity.allocationSize(value)
        }
    }

    override fun write(value: UserIdentity?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing the payload without the flag first would make read treat the payload's first
            // byte as the flag.
            buf.put(1)
            FfiConverterTypeUserIdentity.write(value, buf)
        }
    }
}
