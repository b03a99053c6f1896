/*
 * Encodes a nullable SuccessorRoom by writing 0 for null, or 1 followed by the
 * FfiConverterTypeSuccessorRoom encoding; read reverses this by checking the first byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSuccessorRoom : FfiConverterRustBuffer<SuccessorRoom?> {
    override fun read(buf: ByteBuffer): SuccessorRoom? {
        if (buf.get().toInt() == 0) {
            // A zero tag ends the read after one byte, leaving the buffer positioned just past it.
            return null
        }
        return FfiConverterTypeSuccessorRoom.read(buf)
    }

    override fun allocationSize(value: SuccessorRoom?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSuccessorRoom.allocationSize(value)
        }
    }

    override fun write(
        value: SuccessorRoom?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSuccessorRoom.write(value, buf)
        }
    }
}
