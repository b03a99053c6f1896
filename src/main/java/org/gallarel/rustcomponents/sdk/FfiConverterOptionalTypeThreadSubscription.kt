/*
 * Serializes a nullable ThreadSubscription as a leading byte, 0 for null and 1 otherwise, with the
 * non-null value's own encoding after it, and reads expect that same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeThreadSubscription: FfiConverterRustBuffer<ThreadSubscription?> {
    override fun read(buf: ByteBuffer): ThreadSubscription? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeThreadSubscription.read(buf)
    }

    override fun allocationSize(value: ThreadSubscription?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The one extra byte is the presence flag written before the payload.
            return 1UL + FfiConverterTypeThreadSubscription.allocationSize(value)
        }
    }

    override fun write(value: ThreadSubscription?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeThreadSubscription.write(value, buf)
        }
    }
}
