/*
 * Converts a nullable HistoryVisibility to and from a buffer. It writes a one-byte presence flag,
 * 0 for null and 1 otherwise, and writes the value's own encoding after the flag only when the
 * value is present.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeHistoryVisibility: FfiConverterRustBuffer<HistoryVisibility?> {
    override fun read(buf: ByteBuffer): HistoryVisibility? {
        // Any flag byte other than 0 counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeHistoryVisibility.read(buf)
    }

    override fun allocationSize(value: HistoryVisibility?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeHistoryVisibility.allocationSize(value)
        }
    }

    override fun write(value: HistoryVisibility?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeHistoryVisibility.write(value, buf)
        }
    }
}
