/*
 * Serializes a ComposerDraft as its four fields in a fixed order: plain text, optional HTML text,
 * draft type, then the attachment list. The record adds no tag or length prefix of its own.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeComposerDraft : FfiConverterRustBuffer<ComposerDraft> {
    override fun read(buf: ByteBuffer): ComposerDraft {
        return ComposerDraft(
            plainText = FfiConverterString.read(buf),
            htmlText = FfiConverterOptionalString.read(buf),
            draftType = FfiConverterTypeComposerDraftType.read(buf),
            attachments = FfiConverterSequenceTypeDraftAttachment.read(buf),
        )
    }

    /**
     * The size is just the sum of the four field sizes, since the record writes no header bytes.
     */
    override fun allocationSize(value: ComposerDraft): ULong = (
        FfiConverterString.allocationSize(value.`plainText`)
        + FfiConverterOptionalString.allocationSize(value.`htmlText`)
        + FfiConverterTypeComposerDraftType.allocationSize(value.`draftType`)
        + FfiConverterSequenceTypeDraftAttachment.allocationSize(value.`attachments`)
    )

    /**
     * Field order must match read, because the buffer carries no field names and read takes values
     * by position.
     */
    override fun write(value: ComposerDraft, buf: ByteBuffer) {
        FfiConverterString.write(value.`plainText`, buf)
        FfiConverterOptionalString.write(value.`htmlText`, buf)
        FfiConverterTypeComposerDraftType.write(value.`draftType`, buf)
        FfiConverterSequenceTypeDraftAttachment.write(value.`attachments`, buf)
    }
}
