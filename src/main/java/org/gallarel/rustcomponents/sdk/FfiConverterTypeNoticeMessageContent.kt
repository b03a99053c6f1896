/*
 * Encodes NoticeMessageContent as its body string followed by its optional formatted body. read,
 * allocationSize and write all walk the two fields in that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNoticeMessageContent: FfiConverterRustBuffer<NoticeMessageContent> {
    override fun read(buf: ByteBuffer): NoticeMessageContent {
        return NoticeMessageContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
        )
    }

    /**
     * The size is the sum of both fields' encoded sizes, as reported by their converters, whether
     * or not formatted is present.
     */
    override fun allocationSize(value: NoticeMessageContent) = (
            FfiConverterString.allocationSize(value.`body`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formatted`)
    )

    override fun write(value: NoticeMessageContent, buf: ByteBuffer) {
        FfiConverterString.write(value.`body`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formatted`, buf)
    }
}
