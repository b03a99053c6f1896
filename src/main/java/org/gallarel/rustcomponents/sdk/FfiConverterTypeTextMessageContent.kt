/*
 * Encodes TextMessageContent as its body String followed by the optional formatted body, each
 * through its own converter, with no tag between them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTextMessageContent: FfiConverterRustBuffer<TextMessageContent> {
    /**
     * Reads the body first to match write, and the constructor receives both values by position.
     */
    override fun read(buf: ByteBuffer): TextMessageContent {
        return TextMessageContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
        )
    }

    override fun allocationSize(value: TextMessageContent) = (
            FfiConverterString.allocationSize(value.`body`)
            + FfiConverterOptionalTypeFormattedBody.allocationSize(value.`formatted`)
    )

    override fun write(value: TextMessageContent, buf: ByteBuffer) {
        FfiConverterString.write(value.`body`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formatted`, buf)
    }
}
