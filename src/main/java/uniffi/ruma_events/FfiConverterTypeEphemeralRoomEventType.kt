package uniffi.ruma_events

import java.nio.ByteBuffer

/**
 * Each variant is sent as a 4-byte Int tag (1 Receipt, 2 Typing, 3 Custom) followed by any
 * payload. Read, write and allocationSize must keep the same numbers.
 */
public object FfiConverterTypeEphemeralRoomEventType: FfiConverterRustBuffer<EphemeralRoomEventType> {
    override fun read(buf: ByteBuffer): EphemeralRoomEventType {
        return when(buf.getInt()) {
            1 -> EphemeralRoomEventType.Receipt
            2 -> EphemeralRoomEventType.Typing
            // The tag has already been read, so the string payload is taken from the bytes right
            // after it.
            3 -> EphemeralRoomEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Custom needs 4 bytes plus its string's size. The other variants need only the 4-byte tag.
     */
    override fun allocationSize(value: EphemeralRoomEventType) = when(value) {
        is EphemeralRoomEventType.Receipt -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is EphemeralRoomEventType.Typing -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is EphemeralRoomEventType.Custom -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrivateString.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: EphemeralRoomEventType, buf: ByteBuffer) {
        when(value) {
            is EphemeralRoomEventType.Receipt -> {
                buf.putInt(1)
                Unit
            }
            is EphemeralRoomEventType.Typing -> {
                buf.putInt(2)
                Unit
            }
            is EphemeralRoomEventType.Custom -> {
                buf.putInt(3)
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
