/*
 * Serializes a Reaction as its key string followed by its sequence of sender data. read,
 * allocationSize and write all walk the fields in that same order, so the bytes read back line up
 * with the constructor's arguments.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeReaction : FfiConverterRustBuffer<Reaction> {
    override fun read(buf: ByteBuffer): Reaction = Reaction(
        FfiConverterString.read(buf),
        FfiConverterSequenceTypeReactionSenderData.read(buf),
        )

    override fun allocationSize(value: Reaction) = (
            FfiConverterString.allocationSize(value.`key`)
            + FfiConverterSequenceTypeReactionSenderData.allocationSize(value.`senders`)
            )

    override fun write(value: Reaction, buf: ByteBuffer) {
        FfiConverterString.write(value.`key`, buf)
        FfiConverterSequenceTypeReactionSenderData.write(value.`senders`, buf)
    }
}
