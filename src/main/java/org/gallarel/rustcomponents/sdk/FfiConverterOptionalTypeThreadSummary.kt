/*
 * Reads and writes a nullable ThreadSummary through a flag byte placed before the
 * FfiConverterTypeThreadSummary encoding, which is present only after a flag of 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeThreadSummary: FfiConverterRustBuffer<ThreadSummary?> {
    override fun read(buf: ByteBuffer): ThreadSummary? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeThreadSummary.read(buf)
    }

    override fun allocationSize(value: ThreadSummary?): ULong {
        if (value == null) {
            // A null value takes only the flag byte, so its size is exactly 1.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeThreadSummary.allocationSize(value)
        }
    }

    override fun write(value: ThreadSummary?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeThreadSummary.write(value, buf)
        }
    }
}
