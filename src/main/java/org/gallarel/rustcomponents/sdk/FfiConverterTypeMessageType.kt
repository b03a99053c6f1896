/*
 * Encodes each MessageType variant as a 4-byte Int tag from 1 to 10, followed by its payload. Tags
 * 1 to 9 each wrap one content record and hand it to that record's converter, while tag 10, Other,
 * carries two plain strings. read, allocationSize and write must use the same tag and field order
 * for every variant. The buffer holds no names, so any mismatch shifts every later byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMessageType : FfiConverterRustBuffer<MessageType>{
    override fun read(buf: ByteBuffer): MessageType {
        // The tag is read first and picks which converter consumes the bytes that follow. A tag
        // outside 1 to 10, such as 0 or 11, throws instead of falling back to a default.
        return when(buf.getInt()) {
            1 -> MessageType.Emote(
                FfiConverterTypeEmoteMessageContent.read(buf),
                )
            2 -> MessageType.Image(
                FfiConverterTypeImageMessageContent.read(buf),
                )
            3 -> MessageType.Audio(
                FfiConverterTypeAudioMessageContent.read(buf),
                )
            4 -> MessageType.Video(
                FfiConverterTypeVideoMessageContent.read(buf),
                )
            5 -> MessageType.File(
                FfiConverterTypeFileMessageContent.read(buf),
                )
            6 -> MessageType.Gallery(
                FfiConverterTypeGalleryMessageContent.read(buf),
                )
            7 -> MessageType.Notice(
                FfiConverterTypeNoticeMessageContent.read(buf),
                )
            8 -> MessageType.Text(
                FfiConverterTypeTextMessageContent.read(buf),
                )
            // Location reuses the LocationContent converter that LastLocation also uses, so a
            // change to that encoding affects both.
            9 -> MessageType.Location(
                FfiConverterTypeLocationContent.read(buf),
                )
            // msgtype is read before body. Both are strings, so swapping them would not fail but
            // would silently exchange the two values.
            10 -> MessageType.Other(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch is 4 bytes for the tag plus its payload size. For example, Other is 4 plus the
     * sizes FfiConverterString reports for msgtype and body.
     */
    override fun allocationSize(value: MessageType) = when(value) {
        is MessageType.Emote -> (
            4UL
            + FfiConverterTypeEmoteMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Image -> (
            4UL
            + FfiConverterTypeImageMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Audio -> (
            4UL
            + FfiConverterTypeAudioMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Video -> (
            4UL
            + FfiConverterTypeVideoMessageContent.allocationSize(value.`content`)
        )
        is MessageType.File -> (
            4UL
            + FfiConverterTypeFileMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Gallery -> (
            4UL
            + FfiConverterTypeGalleryMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Notice -> (
            4UL
            + FfiConverterTypeNoticeMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Text -> (
            4UL
            + FfiConverterTypeTextMessageContent.allocationSize(value.`content`)
        )
        is MessageType.Location -> (
            4UL
            + FfiConverterTypeLocationContent.allocationSize(value.`content`)
        )
        is MessageType.Other -> (
            4UL
            + FfiConverterString.allocationSize(value.`msgtype`)
            + FfiConverterString.allocationSize(value.`body`)
        )
    }

    /**
     * Must emit exactly the bytes that allocationSize counts for the same value, or the end of the
     * buffer and the start of the next value would disagree. Each branch writes its tag and then
     * its payload, and ends in Unit so the when has a single type for the trailing let.
     */
    override fun write(value: MessageType, buf: ByteBuffer) {
        when(value) {
            is MessageType.Emote -> {
                buf.putInt(1)
                FfiConverterTypeEmoteMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Image -> {
                buf.putInt(2)
                FfiConverterTypeImageMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Audio -> {
                buf.putInt(3)
                FfiConverterTypeAudioMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Video -> {
                buf.putInt(4)
                FfiConverterTypeVideoMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.File -> {
                buf.putInt(5)
                FfiConverterTypeFileMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Gallery -> {
                buf.putInt(6)
                FfiConverterTypeGalleryMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Notice -> {
                buf.putInt(7)
                FfiConverterTypeNoticeMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Text -> {
                buf.putInt(8)
                FfiConverterTypeTextMessageContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Location -> {
                buf.putInt(9)
                FfiConverterTypeLocationContent.write(value.`content`, buf)
                Unit
            }
            is MessageType.Other -> {
                // Writing msgtype then body matches the order read uses for tag 10.
                buf.putInt(10)
                FfiConverterString.write(value.`msgtype`, buf)
                FfiConverterString.write(value.`body`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
