/*
 * Handles nullable InReplyToDetails by delegating to FfiConverterTypeInReplyToDetails behind a
 * presence byte; the byte written and the byte read sit at the same place, before the details.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeInReplyToDetails: FfiConverterRustBuffer<InReplyToDetails?> {
    override fun read(buf: ByteBuffer): InReplyToDetails? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeInReplyToDetails.read(buf)
    }

    override fun allocationSize(value: InReplyToDetails?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // One extra byte for the tag, on top of the details' own size.
            return 1UL + FfiConverterTypeInReplyToDetails.allocationSize(value)
        }
    }

    override fun write(value: InReplyToDetails?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeInReplyToDetails.write(value, buf)
        }
    }
}
