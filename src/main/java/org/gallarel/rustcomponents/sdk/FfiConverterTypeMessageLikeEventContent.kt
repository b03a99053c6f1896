package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each variant is a 4-byte Int tag from 1 to 19, followed by that variant's fields in declaration
 * order. Read, allocationSize and write must map each variant to the same tag.
 */
public object FfiConverterTypeMessageLikeEventContent: FfiConverterRustBuffer<MessageLikeEventContent> {
    override fun read(buf: ByteBuffer): MessageLikeEventContent {
        // The tag is read first and decides how many field bytes follow. Any value outside 1..19,
        // including 0, throws instead of falling back to a default variant.
        return when(buf.getInt()) {
            1 -> MessageLikeEventContent.CallAnswer
            2 -> MessageLikeEventContent.CallInvite
            3 -> MessageLikeEventContent.RtcNotification(
                FfiConverterTypeRtcNotificationType.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterOptionalTypeRtcCallIntent.read(buf),
                )
            4 -> MessageLikeEventContent.CallHangup
            5 -> MessageLikeEventContent.CallCandidates
            6 -> MessageLikeEventContent.KeyVerificationReady
            7 -> MessageLikeEventContent.KeyVerificationStart
            8 -> MessageLikeEventContent.KeyVerificationCancel
            9 -> MessageLikeEventContent.KeyVerificationAccept
            10 -> MessageLikeEventContent.KeyVerificationKey
            11 -> MessageLikeEventContent.KeyVerificationMac
            12 -> MessageLikeEventContent.KeyVerificationDone
            13 -> MessageLikeEventContent.Poll(
                FfiConverterString.read(buf),
                )
            14 -> MessageLikeEventContent.ReactionContent(
                FfiConverterString.read(buf),
                )
            15 -> MessageLikeEventContent.RoomEncrypted
            // messageType is read before inReplyToEventId. Swapping them would read one field's
            // bytes as the other.
            16 -> MessageLikeEventContent.RoomMessage(
                FfiConverterTypeMessageType.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            // Both fields are optional strings of the same type, so a swapped order here would not
            // fail. It would silently exchange redactedEventId and reason.
            17 -> MessageLikeEventContent.RoomRedaction(
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            18 -> MessageLikeEventContent.Sticker
            19 -> MessageLikeEventContent.Beacon
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Field-less variants always take 4 bytes, the tag alone. For example, Sticker is 4.
     * RoomRedaction is 4 plus the sizes FfiConverterOptionalString reports for redactedEventId and
     * reason.
     */
    override fun allocationSize(value: MessageLikeEventContent) = when(value) {
        is MessageLikeEventContent.CallAnswer -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.CallInvite -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.RtcNotification -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterTypeRtcNotificationType.allocationSize(value.notificationType)
                        + FfiConverterULong.allocationSize(value.expirationTs)
                        + FfiConverterOptionalTypeRtcCallIntent.allocationSize(value.callIntent)
                        )
        is MessageLikeEventContent.CallHangup -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.CallCandidates -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationReady -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationStart -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationCancel -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationAccept -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationKey -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationMac -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.KeyVerificationDone -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.Poll -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterString.allocationSize(value.question)
                        )
        is MessageLikeEventContent.ReactionContent -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterString.allocationSize(value.relatedEventId)
                        )
        is MessageLikeEventContent.RoomEncrypted -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.RoomMessage -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterTypeMessageType.allocationSize(value.messageType)
                        + FfiConverterOptionalString.allocationSize(value.inReplyToEventId)
                        )
        is MessageLikeEventContent.RoomRedaction -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterOptionalString.allocationSize(value.redactedEventId)
                        + FfiConverterOptionalString.allocationSize(value.reason)
                        )
        is MessageLikeEventContent.Sticker -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        )
        is MessageLikeEventContent.Beacon -> 4UL
    }

    /**
     * Must emit exactly as many bytes as allocationSize reports for the same value.
     * Otherwise the two disagree about where the next value in the buffer begins.
     */
    override fun write(value: MessageLikeEventContent, buf: ByteBuffer) {
        // Every branch ends in Unit so that all branches share one type and the trailing let can
        // turn the when into an exhaustive expression.
        when(value) {
            is MessageLikeEventContent.CallAnswer -> {
                // The tag numbers here mirror the cases in read. A new variant needs the same
                // fresh number in read, write and the size calculation.
                buf.putInt(1)
                Unit
            }
            is MessageLikeEventContent.CallInvite -> {
                buf.putInt(2)
                Unit
            }
            is MessageLikeEventContent.RtcNotification -> {
                buf.putInt(3)
                FfiConverterTypeRtcNotificationType.write(value.notificationType, buf)
                FfiConverterULong.write(value.expirationTs, buf)
                FfiConverterOptionalTypeRtcCallIntent.write(value.callIntent, buf)
                Unit
            }
            is MessageLikeEventContent.CallHangup -> {
                buf.putInt(4)
                Unit
            }
            is MessageLikeEventContent.CallCandidates -> {
                buf.putInt(5)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationReady -> {
                buf.putInt(6)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationStart -> {
                buf.putInt(7)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationCancel -> {
                buf.putInt(8)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationAccept -> {
                buf.putInt(9)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationKey -> {
                buf.putInt(10)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationMac -> {
                buf.putInt(11)
                Unit
            }
            is MessageLikeEventContent.KeyVerificationDone -> {
                buf.putInt(12)
                Unit
            }
            is MessageLikeEventContent.Poll -> {
                buf.putInt(13)
                // Poll writes only its question after the tag, matching the single string read for
                // tag 13.
                FfiConverterString.write(value.question, buf)
                Unit
            }
            is MessageLikeEventContent.ReactionContent -> {
                buf.putInt(14)
                FfiConverterString.write(value.relatedEventId, buf)
                Unit
            }
            is MessageLikeEventContent.RoomEncrypted -> {
                buf.putInt(15)
                Unit
            }
            is MessageLikeEventContent.RoomMessage -> {
                buf.putInt(16)
                // Same order as read: messageType first, then inReplyToEventId.
                FfiConverterTypeMessageType.write(value.messageType, buf)
                FfiConverterOptionalString.write(value.inReplyToEventId, buf)
                Unit
            }
            is MessageLikeEventContent.RoomRedaction -> {
                buf.putInt(17)
                // redactedEventId must precede reason to match read for tag 17.
                FfiConverterOptionalString.write(value.redactedEventId, buf)
                FfiConverterOptionalString.write(value.reason, buf)
                Unit
            }
            is MessageLikeEventContent.Sticker -> {
                buf.putInt(18)
                Unit
            }
            is MessageLikeEventContent.Beacon -> {
                buf.putInt(19)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
