/*
 * Encodes TimelineEventShieldStateCode as a 4-byte Int, writing ordinal plus one and reading by
 * subtracting one, so reordering constants changes the wire values.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineEventShieldStateCode: FfiConverterRustBuffer<TimelineEventShieldStateCode> {
    override fun read(buf: ByteBuffer): TimelineEventShieldStateCode {
        return try {
            // An out-of-range Int, including 0, is rethrown as RuntimeException.
            TimelineEventShieldStateCode.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: TimelineEventShieldStateCode): ULong = 4UL

    override fun write(value: TimelineEventShieldStateCode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
