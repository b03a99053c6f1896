package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineEventFocusThreadMode: FfiConverterRustBuffer<TimelineEventFocusThreadMode> {
    override fun read(buf: ByteBuffer): TimelineEventFocusThreadMode {
        // Here tag 1 carries no payload, while tag 2 (Automatic) is followed by its
        // hideThreadedEvents Boolean. Other tags throw.
        return when(buf.getInt()) {
            1 -> TimelineEventFocusThreadMode.ForceThread
            2 -> TimelineEventFocusThreadMode.Automatic(
                FfiConverterBoolean.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must count exactly the bytes write emits: 4 for the tag, plus the Boolean for Automatic.
     */
    override fun allocationSize(value: TimelineEventFocusThreadMode): ULong {
        return when(value) {
            is TimelineEventFocusThreadMode.ForceThread -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is TimelineEventFocusThreadMode.Automatic -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterBoolean.allocationSize(value.hideThreadedEvents)
                )
            }
        }
    }

    /**
     * Tags and field order must match read. ForceThread is tag 1 and Automatic is tag 2.
     */
    override fun write(value: TimelineEventFocusThreadMode, buf: ByteBuffer) {
        when(value) {
            is TimelineEventFocusThreadMode.ForceThread -> {
                buf.putInt(1)
                Unit
            }
            is TimelineEventFocusThreadMode.Automatic -> {
                buf.putInt(2)
                FfiConverterBoolean.write(value.hideThreadedEvents, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
