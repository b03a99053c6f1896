/*
 * Encodes MsgLikeContent as its kind, optional inReplyTo details, optional threadRoot string and
 * optional threadSummary, in that order, and reads them back the same way. allocationSize sums
 * each field converter's size so it matches what write emits.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMsgLikeContent: FfiConverterRustBuffer<MsgLikeContent> {
    override fun read(buf: ByteBuffer): MsgLikeContent {
        // Arguments are positional, so the read order must stay kind, inReplyTo, threadRoot,
        // threadSummary to line up with write and with the constructor parameters.
        return MsgLikeContent(
            FfiConverterTypeMsgLikeKind.read(buf),
            FfiConverterOptionalTypeInReplyToDetails.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeThreadSummary.read(buf),
        )
    }

    override fun allocationSize(value: MsgLikeContent) = (
            FfiConverterTypeMsgLikeKind.allocationSize(value.`kind`)
            + FfiConverterOptionalTypeInReplyToDetails.allocationSize(value.`inReplyTo`)
            + FfiConverterOptionalString.allocationSize(value.`threadRoot`)
            + FfiConverterOptionalTypeThreadSummary.allocationSize(value.`threadSummary`)
    )

    override fun write(value: MsgLikeContent, buf: ByteBuffer) {
        FfiConverterTypeMsgLikeKind.write(value.`kind`, buf)
        FfiConverterOptionalTypeInReplyToDetails.write(value.`inReplyTo`, buf)
        FfiConverterOptionalString.write(value.`threadRoot`, buf)
        FfiConverterOptionalTypeThreadSummary.write(value.`threadSummary`, buf)
    }
}
