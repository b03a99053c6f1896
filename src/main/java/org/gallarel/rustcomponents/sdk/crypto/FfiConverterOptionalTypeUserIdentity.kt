/*
 * Reads and writes a nullable UserIdentity as a presence byte, followed when present by the
 * identity's bytes from FfiConverterTypeUserIdentity.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeUserIdentity : FfiConverterRustBuffer<UserIdentity?> {
    override fun read(buf: ByteBuffer): UserIdentity? {
        if (buf.get() == (0).toByte()) {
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

    override fun write(
        value: UserIdentity?,
        buf: ByteBuffer,
    ) {
        // Null writes a single 0 byte and nothing else, matching the 1UL size reported for null.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUserIdentity.write(value, buf)
        }
    }
}
