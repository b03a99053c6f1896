/*
 * Serializes an optional JoinRule by prefixing a single tag byte, 0 for absent and 1 for present,
 * so the reader knows whether JoinRule bytes follow.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeJoinRule: FfiConverterRustBuffer<JoinRule?> {
    override fun read(buf: ByteBuffer): JoinRule? {
        // Consuming the tag byte first leaves the buffer positioned at the inner value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeJoinRule.read(buf)
    }

    override fun allocationSize(value: JoinRule?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeJoinRule.allocationSize(value)
        }
    }

    override fun write(value: JoinRule?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeJoinRule.write(value, buf)
        }
    }
}
