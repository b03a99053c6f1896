/*
 * Handles optional Sas values with a one-byte null marker ahead of the Sas converter's own bytes,
 * so reading and writing must both keep tag then payload.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSas : FfiConverterRustBuffer<Sas?> {
    override fun read(buf: ByteBuffer): Sas? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSas.read(buf)
    }

    override fun allocationSize(value: Sas?): ULong {
        if (value == null) {
            return 1u
        } else {
            // The size is one tag byte plus the Sas encoding; null needs only the tag.
            return 1u + FfiConverterTypeSas.allocationSize(value)
        }
    }

    override fun write(
        value: Sas?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSas.write(value, buf)
        }
    }
}
