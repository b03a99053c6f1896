/*
 * Encodes an optional PredecessorRoom as one presence byte and, when non-null, the bytes of
 * FfiConverterTypePredecessorRoom, keeping read, write and size in step.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePredecessorRoom: FfiConverterRustBuffer<PredecessorRoom?> {
    override fun read(buf: ByteBuffer): PredecessorRoom? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePredecessorRoom.read(buf)
    }

    override fun allocationSize(value: PredecessorRoom?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypePredecessorRoom.allocationSize(value)
        }
    }

    override fun write(value: PredecessorRoom?, buf: ByteBuffer) {
        // Null writes only the tag, which matches the 1 byte that allocationSize reports for it.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePredecessorRoom.write(value, buf)
        }
    }
}
