/*
 * Maps TimelineReadReceiptTracking to a fixed 4-byte Int: write stores ordinal plus one, and read
 * indexes values() with that number minus one.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineReadReceiptTracking: FfiConverterRustBuffer<TimelineReadReceiptTracking> {
    override fun read(buf: ByteBuffer): TimelineReadReceiptTracking {
        return try {
            TimelineReadReceiptTracking.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: TimelineReadReceiptTracking): ULong = 4UL

    override fun write(value: TimelineReadReceiptTracking, buf: ByteBuffer) {
        // For example, the second constant, ordinal 1, goes on the wire as 2.
        buf.putInt(value.ordinal + 1)
    }
}
