/*
 * Encodes Mentions as the userIds string list followed by the room Boolean, and reads them back in
 * that order. allocationSize sums both converters' sizes so it matches the bytes write emits.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMentions: FfiConverterRustBuffer<Mentions> {
    override fun read(buf: ByteBuffer): Mentions {
        return Mentions(
            FfiConverterSequenceString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: Mentions) = (
            FfiConverterSequenceString.allocationSize(value.`userIds`)
            + FfiConverterBoolean.allocationSize(value.`room`)
    )

    override fun write(value: Mentions, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.`userIds`, buf)
        FfiConverterBoolean.write(value.`room`, buf)
    }
}
