/*
 * Encodes MessageFormat as a 4-byte Int tag: 1 for Html with nothing after it, and 2 for Unknown
 * followed by its format string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMessageFormat : FfiConverterRustBuffer<MessageFormat>{
    override fun read(buf: ByteBuffer): MessageFormat {
        return when(buf.getInt()) {
            1 -> MessageFormat.Html
            // Tag 2 is the only one that consumes further bytes. Any tag other than 1 or 2 throws.
            2 -> MessageFormat.Unknown(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Html needs only the 4-byte tag, while Unknown needs 4 plus the encoded size of its string.
     */
    override fun allocationSize(value: MessageFormat) = when(value) {
        is MessageFormat.Html -> 4UL
        is MessageFormat.Unknown -> (
            4UL
            + FfiConverterString.allocationSize(value.`format`)
        )
    }

    override fun write(value: MessageFormat, buf: ByteBuffer) {
        when(value) {
            is MessageFormat.Html -> {
                buf.putInt(1)
                Unit
            }
            is MessageFormat.Unknown -> {
                buf.putInt(2)
                FfiConverterString.write(value.`format`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
