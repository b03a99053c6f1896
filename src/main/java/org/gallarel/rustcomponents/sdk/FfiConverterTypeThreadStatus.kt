/*
 * Encodes ThreadStatus as a 4-byte integer tag, 1 for Subscribed followed by its automatic Boolean
 * and 2 for Unsubscribed with no payload, and decodes the same layout; allocationSize gives the
 * byte count that write then fills.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeThreadStatus: FfiConverterRustBuffer<ThreadStatus> {
    override fun read(buf: ByteBuffer): ThreadStatus {
        // The buffer must be positioned at a tag written by write, because any tag other than 1 or
        // 2 throws.
        return when(buf.getInt()) {
            1 -> ThreadStatus.Subscribed(
                FfiConverterBoolean.read(buf),
                )
            2 -> ThreadStatus.Unsubscribed
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: ThreadStatus): ULong {
        // Subscribed needs 4 tag bytes plus the Boolean's own size, while Unsubscribed needs only
        // the 4 tag bytes.
        return when(value) {
            is ThreadStatus.Subscribed -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.automatic)
                )
            is ThreadStatus.Unsubscribed -> 4UL
        }
    }

    override fun write(value: ThreadStatus, buf: ByteBuffer) {
        when(value) {
            is ThreadStatus.Subscribed -> {
                buf.putInt(1)
                FfiConverterBoolean.write(value.automatic, buf)
                Unit
            }
            is ThreadStatus.Unsubscribed -> {
                buf.putInt(2)
                Unit
            }
        }
    }
}
