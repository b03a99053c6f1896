/*
 * Encodes and decodes an optional ThreadListItemEvent in a byte buffer as a one-byte presence
 * flag, followed, when present, by the payload written by FfiConverterTypeThreadListItemEvent.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeThreadListItemEvent: FfiConverterRustBuffer<ThreadListItemEvent?> {
    override fun read(buf: ByteBuffer): ThreadListItemEvent? {
        // Consumes the flag byte, and any value other than zero is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeThreadListItemEvent.read(buf)
    }

    override fun allocationSize(value: ThreadListItemEvent?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeThreadListItemEvent.allocationSize(value)
        }
    }

    override fun write(value: ThreadListItemEvent?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeThreadListItemEvent.write(value, buf)
        }
    }
}
