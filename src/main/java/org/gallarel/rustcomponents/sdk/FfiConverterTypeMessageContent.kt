/*
 * Converts MessageContent to and from a ByteBuffer field by field. Each field is handled by its
 * own converter, in this order: msgType, body, isEdited, then the optional mentions.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMessageContent : FfiConverterRustBuffer<MessageContent> {
    override fun read(buf: ByteBuffer): MessageContent {
        return MessageContent(
            msgType = FfiConverterTypeMessageType.read(buf),
            body = FfiConverterString.read(buf),
            isEdited = FfiConverterBoolean.read(buf),
            mentions = FfiConverterOptionalTypeMentions.read(buf),
        )
    }

    /**
     * The total is the sum of each field's size. It therefore matches exactly the bytes that write
     * puts into the buffer.
     */
    override fun allocationSize(value: MessageContent) =
        (
            FfiConverterTypeMessageType.allocationSize(value.msgType) +
                FfiConverterString.allocationSize(value.body) +
                FfiConverterBoolean.allocationSize(value.isEdited) +
                FfiConverterOptionalTypeMentions.allocationSize(value.mentions)
        )

    override fun write(
        value: MessageContent,
        buf: ByteBuffer,
    ) {
        // The fields sit back to back with no names or separators. This order must match the one
        // in read, or each field would be decoded by the wrong converter.
        FfiConverterTypeMessageType.write(value.msgType, buf)
        FfiConverterString.write(value.body, buf)
        FfiConverterBoolean.write(value.isEdited, buf)
        FfiConverterOptionalTypeMentions.write(value.mentions, buf)
    }
}
