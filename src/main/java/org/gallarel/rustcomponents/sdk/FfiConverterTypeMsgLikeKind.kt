/*
 * Converts MsgLikeKind values to and from a RustBuffer byte layout. A 4-byte tag from 1 to 7 picks
 * the variant, and that variant's fields follow, each encoded by its own converter. read,
 * allocationSize and write must agree on the tag for each variant and on the order of its fields.
 * The bytes carry no field names, so any mismatch shifts every later read. Each branch of
 * allocationSize must sum exactly the bytes that write emits for that variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType

public object FfiConverterTypeMsgLikeKind : FfiConverterRustBuffer<MsgLikeKind>{
    override fun read(buf: ByteBuffer): MsgLikeKind {
        // The tag is consumed first. An unknown tag such as 0 or 8 falls to the else branch and
        // throws, with the buffer position already past the four tag bytes.
        return when(buf.getInt()) {
            1 -> MsgLikeKind.Message(
                FfiConverterTypeMessageContent.read(buf),
                )
            2 -> MsgLikeKind.Sticker(
                FfiConverterString.read(buf),
                FfiConverterTypeImageInfo.read(buf),
                FfiConverterTypeMediaSource.read(buf),
                )
            // Poll fields are read in the same order write emits them: question, kind,
            // maxSelections, answers, votes, endTime, hasBeenEdited. Reordering one of them here
            // without the same change in write and allocationSize misreads every field after it.
            3 -> MsgLikeKind.Poll(
                FfiConverterString.read(buf),
                FfiConverterTypePollKind.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterSequenceTypePollAnswer.read(buf),
                FfiConverterMapStringSequenceString.read(buf),
                FfiConverterOptionalULong.read(buf),
                FfiConverterBoolean.read(buf),
                )
            // Redacted carries no payload, so only the tag is read and the next bytes belong to
            // whatever follows this value.
            4 -> MsgLikeKind.Redacted
            5 -> MsgLikeKind.UnableToDecrypt(
                FfiConverterTypeEncryptedMessage.read(buf),
                )
            // The event type is decoded by the converter imported from the ruma_events package,
            // not one from this package.
            6 -> MsgLikeKind.Other(
                FfiConverterTypeMessageLikeEventType.read(buf),
                )
            7 -> MsgLikeKind.LiveLocation(
                FfiConverterTypeLiveLocationContent.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch adds the 4 tag bytes to the sizes of the fields. For example, Redacted needs
     * exactly 4 bytes, and Message needs 4 plus whatever the content converter reports.
     */
    override fun allocationSize(value: MsgLikeKind) = when(value) {
        is MsgLikeKind.Message -> (
            4UL
            + FfiConverterTypeMessageContent.allocationSize(value.`content`)
        )
        is MsgLikeKind.Sticker -> (
            4UL
            + FfiConverterString.allocationSize(value.`body`)
            + FfiConverterTypeImageInfo.allocationSize(value.`info`)
            + FfiConverterTypeMediaSource.allocationSize(value.`source`)
        )
        is MsgLikeKind.Poll -> (
            4UL
            + FfiConverterString.allocationSize(value.`question`)
            + FfiConverterTypePollKind.allocationSize(value.`kind`)
            + FfiConverterULong.allocationSize(value.`maxSelections`)
            + FfiConverterSequenceTypePollAnswer.allocationSize(value.`answers`)
            + FfiConverterMapStringSequenceString.allocationSize(value.`votes`)
            + FfiConverterOptionalULong.allocationSize(value.`endTime`)
            + FfiConverterBoolean.allocationSize(value.`hasBeenEdited`)
        )
        is MsgLikeKind.Redacted -> 4UL
        is MsgLikeKind.UnableToDecrypt -> (
            4UL
            + FfiConverterTypeEncryptedMessage.allocationSize(value.`msg`)
        )
        is MsgLikeKind.Other -> (
            4UL
            + FfiConverterTypeMessageLikeEventType.allocationSize(value.`eventType`)
        )
        is MsgLikeKind.LiveLocation -> (
            4UL
            + FfiConverterTypeLiveLocationContent.allocationSize(value.`content`)
        )
    }

    /**
     * Writes the tag first and then the fields, mirroring read. The numbers passed to putInt must
     * equal the ones read switches on.
     */
    override fun write(value: MsgLikeKind, buf: ByteBuffer) {
        when(value) {
            is MsgLikeKind.Message -> {
                buf.putInt(1)
                FfiConverterTypeMessageContent.write(value.`content`, buf)
                Unit
            }
            is MsgLikeKind.Sticker -> {
                buf.putInt(2)
                FfiConverterString.write(value.`body`, buf)
                FfiConverterTypeImageInfo.write(value.`info`, buf)
                FfiConverterTypeMediaSource.write(value.`source`, buf)
                Unit
            }
            is MsgLikeKind.Poll -> {
                buf.putInt(3)
                FfiConverterString.write(value.`question`, buf)
                FfiConverterTypePollKind.write(value.`kind`, buf)
                FfiConverterULong.write(value.`maxSelections`, buf)
                FfiConverterSequenceTypePollAnswer.write(value.`answers`, buf)
                FfiConverterMapStringSequenceString.write(value.`votes`, buf)
                FfiConverterOptionalULong.write(value.`endTime`, buf)
                FfiConverterBoolean.write(value.`hasBeenEdited`, buf)
                Unit
            }
            is MsgLikeKind.Redacted -> {
                // Redacted writes only its tag, which matches its 4-byte allocation size.
                buf.putInt(4)
                Unit
            }
            is MsgLikeKind.UnableToDecrypt -> {
                buf.putInt(5)
                FfiConverterTypeEncryptedMessage.write(value.`msg`, buf)
                Unit
            }
            is MsgLikeKind.Other -> {
                buf.putInt(6)
                FfiConverterTypeMessageLikeEventType.write(value.`eventType`, buf)
                Unit
            }
            is MsgLikeKind.LiveLocation -> {
                buf.putInt(7)
                FfiConverterTypeLiveLocationContent.write(value.`content`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
