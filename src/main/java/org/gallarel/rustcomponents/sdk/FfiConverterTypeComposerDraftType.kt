/*
 * Encodes ComposerDraftType as a 4-byte Int tag (1 NewMessage, 2 Reply, 3 Edit), with Reply and
 * Edit followed by their eventId string. read, write and allocationSize must agree on these tags.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeComposerDraftType : FfiConverterRustBuffer<ComposerDraftType>{
    override fun read(buf: ByteBuffer): ComposerDraftType {
        // Unknown tags throw RuntimeException. Only Reply and Edit read a string after the tag,
        // while NewMessage consumes just the 4 bytes.
        return when(buf.getInt()) {
            1 -> ComposerDraftType.NewMessage
            2 -> ComposerDraftType.Reply(
                FfiConverterString.read(buf),
            )
            3 -> ComposerDraftType.Edit(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * NewMessage needs only the 4-byte tag. Reply and Edit add the encoded size of their eventId.
     */
    override fun allocationSize(value: ComposerDraftType) = when(value) {
        is ComposerDraftType.NewMessage -> 4UL
        is ComposerDraftType.Reply -> 4UL + FfiConverterString.allocationSize(value.`eventId`)
        is ComposerDraftType.Edit -> 4UL + FfiConverterString.allocationSize(value.`eventId`)
    }

    override fun write(value: ComposerDraftType, buf: ByteBuffer) {
        when(value) {
            is ComposerDraftType.NewMessage -> buf.putInt(1)
            is ComposerDraftType.Reply -> {
                buf.putInt(2)
                FfiConverterString.write(value.`eventId`, buf)
            }
            is ComposerDraftType.Edit -> {
                buf.putInt(3)
                FfiConverterString.write(value.`eventId`, buf)
            }
        }
    }
}
