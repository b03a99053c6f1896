/*
 * Converts RoomSendQueueUpdate, which has seven variants, to and from a ByteBuffer as a 4-byte Int
 * tag followed by that variant's fields. read picks the variant from the tag and then reads its
 * fields in order. write puts the matching tag and then the same fields in the same order.
 * allocationSize adds 4 bytes for the tag to the sizes of the fields. The tag numbers 1 to 7 and
 * each variant's field order must agree across all three methods.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomSendQueueUpdate : FfiConverterRustBuffer<RoomSendQueueUpdate> {
    override fun read(buf: ByteBuffer): RoomSendQueueUpdate {
        // getInt reads the tag in the buffer's byte order and advances 4 bytes. Any tag outside 1
        // to 7, such as 0 or 8, reaches the else branch and throws.
        return when(buf.getInt()) {
            // Tags 1, 2, 3 and 5 each carry only one string, so the tag alone tells these variants
            // apart.
            1 -> RoomSendQueueUpdate.NewLocalEvent(
                FfiConverterString.read(buf),
                )
            2 -> RoomSendQueueUpdate.CancelledLocalEvent(
                FfiConverterString.read(buf),
                )
            3 -> RoomSendQueueUpdate.ReplacedLocalEvent(
                FfiConverterString.read(buf),
                )
            // SendError reads the transaction id, then the wedge error, then the isRecoverable
            // flag, in that order.
            4 -> RoomSendQueueUpdate.SendError(
                FfiConverterString.read(buf),
                FfiConverterTypeQueueWedgeError.read(buf),
                FfiConverterBoolean.read(buf),
                )
            5 -> RoomSendQueueUpdate.RetryEvent(
                FfiConverterString.read(buf),
                )
            // Both strings have the same type and are passed by position, so swapping
            // transactionId and eventId here would compile but mix them up.
            6 -> RoomSendQueueUpdate.SentEvent(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            // The fields are read as the relatedTo string, an optional media source, a ULong index
            // and a progress value, matching write.
            7 -> RoomSendQueueUpdate.MediaUpload(
                FfiConverterString.read(buf),
                FfiConverterOptionalTypeMediaSource.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterTypeAbstractProgress.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch starts at 4UL for the Int tag. For example, a NewLocalEvent costs 4 plus the
     * size of its transaction id string. This when has no else, so a new variant will not compile
     * until it is sized here.
     */
    override fun allocationSize(value: RoomSendQueueUpdate) = when(value) {
        is RoomSendQueueUpdate.NewLocalEvent -> (
            4UL + FfiConverterString.allocationSize(value.transactionId)
        )
        is RoomSendQueueUpdate.CancelledLocalEvent -> (
            4UL + FfiConverterString.allocationSize(value.transactionId)
        )
        is RoomSendQueueUpdate.ReplacedLocalEvent -> (
            4UL + FfiConverterString.allocationSize(value.transactionId)
        )
        is RoomSendQueueUpdate.SendError -> (
            4UL + FfiConverterString.allocationSize(value.transactionId) +
            FfiConverterTypeQueueWedgeError.allocationSize(value.error) +
            FfiConverterBoolean.allocationSize(value.isRecoverable)
        )
        is RoomSendQueueUpdate.RetryEvent -> (
            4UL + FfiConverterString.allocationSize(value.transactionId)
        )
        is RoomSendQueueUpdate.SentEvent -> (
            4UL + FfiConverterString.allocationSize(value.transactionId) +
            FfiConverterString.allocationSize(value.eventId)
        )
        is RoomSendQueueUpdate.MediaUpload -> (
            4UL + FfiConverterString.allocationSize(value.relatedTo) +
            FfiConverterOptionalTypeMediaSource.allocationSize(value.file) +
            FfiConverterULong.allocationSize(value.index) +
            FfiConverterTypeAbstractProgress.allocationSize(value.progress)
        )
    }

    /**
     * putInt and the field writers throw BufferOverflowException if the buffer has fewer bytes
     * remaining than allocationSize(value).
     */
    override fun write(value: RoomSendQueueUpdate, buf: ByteBuffer) {
        // The trailing let makes this when an expression, which must cover every variant. Each
        // branch ends in Unit so that all branches give the same type.
        when(value) {
            is RoomSendQueueUpdate.NewLocalEvent -> {
                // This tag must equal the number read maps to NewLocalEvent.
                buf.putInt(1)
                FfiConverterString.write(value.transactionId, buf)
                Unit
            }
            is RoomSendQueueUpdate.CancelledLocalEvent -> {
                buf.putInt(2)
                FfiConverterString.write(value.transactionId, buf)
                Unit
            }
            is RoomSendQueueUpdate.ReplacedLocalEvent -> {
                buf.putInt(3)
                FfiConverterString.write(value.transactionId, buf)
                Unit
            }
            is RoomSendQueueUpdate.SendError -> {
                buf.putInt(4)
                FfiConverterString.write(value.transactionId, buf)
                FfiConverterTypeQueueWedgeError.write(value.error, buf)
                // isRecoverable is written after the error, because read expects it last.
                FfiConverterBoolean.write(value.isRecoverable, buf)
                Unit
            }
            is RoomSendQueueUpdate.RetryEvent -> {
                buf.putInt(5)
                FfiConverterString.write(value.transactionId, buf)
                Unit
            }
            is RoomSendQueueUpdate.SentEvent -> {
                buf.putInt(6)
                FfiConverterString.write(value.transactionId, buf)
                // eventId goes after transactionId, in the order the SentEvent constructor in read
                // takes them.
                FfiConverterString.write(value.eventId, buf)
                Unit
            }
            is RoomSendQueueUpdate.MediaUpload -> {
                buf.putInt(7)
                FfiConverterString.write(value.relatedTo, buf)
                FfiConverterOptionalTypeMediaSource.write(value.file, buf)
                // The index sits between the optional file and the progress, matching the order in
                // read and allocationSize.
                FfiConverterULong.write(value.index, buf)
                FfiConverterTypeAbstractProgress.write(value.progress, buf)
                Unit
            }
        }.let { }
    }
}
