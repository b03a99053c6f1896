/*
 * Serializes a nullable ThreadStatus as a one-byte presence flag, 0 for null and 1 for present,
 * followed by the non-null encoding from FfiConverterTypeThreadStatus; read, allocationSize and
 * write must agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeThreadStatus: FfiConverterRustBuffer<ThreadStatus?> {
    override fun read(buf: ByteBuffer): ThreadStatus? {
        // Only a zero flag means null, so any other byte value is read as a present value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeThreadStatus.read(buf)
    }

    override fun allocationSize(value: ThreadStatus?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeThreadStatus.allocationSize(value)
        }
    }

    override fun write(value: ThreadStatus?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeThreadStatus.write(value, buf)
        }
    }
}
