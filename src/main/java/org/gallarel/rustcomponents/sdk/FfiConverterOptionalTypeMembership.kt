/*
 * Encodes Membership? with a leading presence byte and passes non-null values to the Membership
 * converter, keeping read, write and allocationSize consistent with that one-byte prefix.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMembership: FfiConverterRustBuffer<Membership?> {
    override fun read(buf: ByteBuffer): Membership? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMembership.read(buf)
    }

    override fun allocationSize(value: Membership?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, if the inner size is 4, this returns 5.
            return 1UL + FfiConverterTypeMembership.allocationSize(value)
        }
    }

    override fun write(value: Membership?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMembership.write(value, buf)
        }
    }
}
