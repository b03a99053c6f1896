package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Errors start with a 4-byte tag, numbered 1 to 7 in the order below. read then takes one string
 * per variant through FfiConverterString.
 */
public object FfiConverterTypeRoomError : FfiConverterRustBuffer<RoomException> {
    /**
     * The tag is consumed first. An unknown tag throws instead of producing the wrong exception
     * type.
     */
    override fun read(buf: ByteBuffer): RoomException =
        when (buf.getInt()) {
            1 -> RoomException.InvalidAttachmentData(
                FfiConverterString.read(
                    buf,
                ),
            )
            2 -> RoomException.InvalidAttachmentMimeType(
                FfiConverterString.read(
                    buf,
                ),
            )
            3 -> RoomException.InvalidMediaInfo(
                FfiConverterString.read(
                    buf,
                ),
            )
            4 -> RoomException.TimelineUnavailable(
                FfiConverterString.read(
                    buf,
                ),
            )
            5 -> RoomException.InvalidThumbnailData(
                FfiConverterString.read(
                    buf,
                ),
            )
            6 -> RoomException.InvalidRepliedToEventId(
                FfiConverterString.read(
                    buf,
                ),
            )
            7 -> RoomException.FailedSendingAttachment(
                FfiConverterString.read(
                    buf,
                ),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    /**
     * Every variant is sized at exactly 4 bytes, the tag alone, which matches what write puts in
     * the buffer.
     */
    override fun allocationSize(value: RoomException) =
        when (value) {
            is RoomException.InvalidAttachmentData -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is RoomException.InvalidAttachmentMimeType -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is RoomException.InvalidMediaInfo -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is RoomException.TimelineUnavailable -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is RoomException.InvalidThumbnailData -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is RoomException.InvalidRepliedToEventId -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is RoomException.FailedSendingAttachment -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
        }

    override fun write(
        value: RoomException,
        buf: ByteBuffer,
    ) {
        // These numbers must match the ones read expects. Renumbering only one side would decode a
        // different exception type.
        when (value) {
            is RoomException.InvalidAttachmentData -> {
                buf.putInt(1)
            }
            is RoomException.InvalidAttachmentMimeType -> {
                buf.putInt(2)
            }
            is RoomException.InvalidMediaInfo -> {
                buf.putInt(3)
            }
            is RoomException.TimelineUnavailable -> {
                buf.putInt(4)
            }
            is RoomException.InvalidThumbnailData -> {
                buf.putInt(5)
            }
            is RoomException.InvalidRepliedToEventId -> {
                buf.putInt(6)
            }
            is RoomException.FailedSendingAttachment -> {
                buf.putInt(7)
            }
        }.let { }
    }
}
