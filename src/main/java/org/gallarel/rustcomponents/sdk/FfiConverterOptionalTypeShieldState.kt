/*
 * Encodes a nullable ShieldState as a presence byte, 0 for null, or 1 followed by the state's own
 * encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeShieldState: FfiConverterRustBuffer<ShieldState?> {
    override fun read(buf: ByteBuffer): ShieldState? {
        // Reading consumes the tag byte, and a zero tag stops without reading any further bytes.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeShieldState.read(buf)
    }

    override fun allocationSize(value: ShieldState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The sum matches write's output of a tag plus the encoded state.
            return 1UL + FfiConverterTypeShieldState.allocationSize(value)
        }
    }

    override fun write(value: ShieldState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeShieldState.write(value, buf)
        }
    }
}
