/*
 * Converts RoomAccountDataEventType values to and from a ByteBuffer using a 4-byte Int tag: 1
 * through 7 for the plain variants and 8 for Custom. Only Custom is followed by an 8-byte
 * PrivateString handle. read, allocationSize and write must keep the same numbering and sizes,
 * since each value is read back in the order it was written.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeRoomAccountDataEventType : FfiConverterRustBuffer<RoomAccountDataEventType> {
    override fun read(buf: ByteBuffer): RoomAccountDataEventType {
        // An unknown tag, including 0, a negative tag or anything above 8, throws
        // RuntimeException. Tag 8 also consumes the next 8 bytes as the Custom payload.
        return when(buf.getInt()) {
            1 -> RoomAccountDataEventType.FullyRead
            2 -> RoomAccountDataEventType.Tag
            3 -> RoomAccountDataEventType.MarkedUnread
            4 -> RoomAccountDataEventType.UnstableMarkedUnread
            5 -> RoomAccountDataEventType.MediaPreviewConfig
            6 -> RoomAccountDataEventType.UnstableMediaPreviewConfig
            7 -> RoomAccountDataEventType.SpaceOrder
            8 -> RoomAccountDataEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Gives 4 bytes for a plain variant and 4 + 8 = 12 for Custom, the exact count that write
     * puts.
     */
    override fun allocationSize(value: RoomAccountDataEventType): ULong = when(value) {
        is RoomAccountDataEventType.FullyRead -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.Tag -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.MarkedUnread -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.UnstableMarkedUnread -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.MediaPreviewConfig -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.UnstableMediaPreviewConfig -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.SpaceOrder -> (
            // Size of the Int value
            4UL
        )
        is RoomAccountDataEventType.Custom -> (
            // Size of the Int value
            4UL
            + FfiConverterTypePrivateString.allocationSize(value.v1)
        )
    }

    /**
     * Writes the tag and, for Custom only, the handle. For example, MarkedUnread writes tag 3, and
     * Custom writes tag 8 followed by the 8-byte handle of v1.
     */
    override fun write(value: RoomAccountDataEventType, buf: ByteBuffer) {
        when(value) {
            is RoomAccountDataEventType.FullyRead -> {
                buf.putInt(1)
                Unit
            }
            is RoomAccountDataEventType.Tag -> {
                buf.putInt(2)
                Unit
            }
            is RoomAccountDataEventType.MarkedUnread -> {
                buf.putInt(3)
                Unit
            }
            is RoomAccountDataEventType.UnstableMarkedUnread -> {
                buf.putInt(4)
                Unit
            }
            is RoomAccountDataEventType.MediaPreviewConfig -> {
                buf.putInt(5)
                Unit
            }
            is RoomAccountDataEventType.UnstableMediaPreviewConfig -> {
                buf.putInt(6)
                Unit
            }
            is RoomAccountDataEventType.SpaceOrder -> {
                buf.putInt(7)
                Unit
            }
            is RoomAccountDataEventType.Custom -> {
                // The tag comes first and the payload second, matching the order in which read
                // consumes them.
                buf.putInt(8)
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
