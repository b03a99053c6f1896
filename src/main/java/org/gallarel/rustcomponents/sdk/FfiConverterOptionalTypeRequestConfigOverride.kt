/*
 * Encodes an optional RequestConfigOverride as a one-byte presence tag, followed by the value's
 * own encoding only when it is present; read, write and allocationSize must agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRequestConfigOverride: FfiConverterRustBuffer<RequestConfigOverride?> {
    override fun read(buf: ByteBuffer): RequestConfigOverride? {
        // Any nonzero tag counts as present, and the tag byte is consumed before the payload is
        // read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRequestConfigOverride.read(buf)
    }

    override fun allocationSize(value: RequestConfigOverride?): ULong {
        if (value == null) {
            // Null takes only the tag byte; a value whose encoding takes 20 bytes needs 21.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRequestConfigOverride.allocationSize(value)
        }
    }

    override fun write(value: RequestConfigOverride?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRequestConfigOverride.write(value, buf)
        }
    }
}
