/*
 * Encodes an EditedContent as a 4-byte variant tag followed by that variant's fields, passing each
 * field to its own converter. read dispatches on the tag, write emits the tag and then the fields,
 * and allocationSize adds 4 bytes for the tag to the sizes of those fields. In both read and
 * write, tags 1 to 3 are tied to RoomMessage, MediaCaption and PollStart.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEditedContent : FfiConverterRustBuffer<EditedContent>{
    override fun read(buf: ByteBuffer): EditedContent {
        // Reading the tag advances the buffer by 4 bytes before the payload is decoded, and a tag
        // outside 1 to 3 throws.
        return when(buf.getInt()) {
            1 -> EditedContent.RoomMessage(
                FfiConverterTypeRoomMessageEventContentWithoutRelation.read(buf),
                )
            // MediaCaption reads caption, formattedCaption and mentions in the order write puts
            // them, and any of the three may be absent.
            2 -> EditedContent.MediaCaption(
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalTypeMentions.read(buf),
                )
            3 -> EditedContent.PollStart(
                FfiConverterTypePollData.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch is 4 bytes for the tag plus its fields. A MediaCaption with all three fields
     * absent still costs 4 plus whatever each optional converter reports for an absent value.
     */
    override fun allocationSize(value: EditedContent) = when(value) {
        is EditedContent.RoomMessage -> (
            4UL
            + FfiConverterTypeRoomMessageEventContentWithoutRelation.allocationSize(value.`content`)
        )
        is EditedContent.MediaCaption -> (
            4UL
            + FfiConverterOptionalString.allocationSize(value.`caption`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formattedCaption`)
            + FfiConverterOptionalTypeMentions.allocationSize(value.`mentions`)
        )
        is EditedContent.PollStart -> (
            4UL
            + FfiConverterTypePollData.allocationSize(value.`pollData`)
        )
    }

    override fun write(value: EditedContent, buf: ByteBuffer) {
        when(value) {
            is EditedContent.RoomMessage -> {
                buf.putInt(1)
                FfiConverterTypeRoomMessageEventContentWithoutRelation.write(value.`content`, buf)
                Unit
            }
            is EditedContent.MediaCaption -> {
                buf.putInt(2)
                FfiConverterOptionalString.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalTypeMentions.write(value.`mentions`, buf)
                Unit
            }
            is EditedContent.PollStart -> {
                buf.putInt(3)
                FfiConverterTypePollData.write(value.`pollData`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
