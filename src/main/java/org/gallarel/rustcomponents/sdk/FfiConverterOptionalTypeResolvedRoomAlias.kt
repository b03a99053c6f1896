/*
 * Serializes ResolvedRoomAlias? with a one-byte null marker ahead of the
 * FfiConverterTypeResolvedRoomAlias payload, and reads the two back in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeResolvedRoomAlias: FfiConverterRustBuffer<ResolvedRoomAlias?> {
    override fun read(buf: ByteBuffer): ResolvedRoomAlias? {
        // The marker byte is consumed even when null is returned, so the buffer position always
        // advances by at least one.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeResolvedRoomAlias.read(buf)
    }

    override fun allocationSize(value: ResolvedRoomAlias?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeResolvedRoomAlias.allocationSize(value)
        }
    }

    override fun write(value: ResolvedRoomAlias?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeResolvedRoomAlias.write(value, buf)
        }
    }
}
