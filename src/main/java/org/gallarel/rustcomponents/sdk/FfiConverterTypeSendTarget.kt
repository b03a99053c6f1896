/*
 * Serializes SendTarget variants to and from a byte buffer as a 4-byte integer tag from 1 to 4,
 * followed by a string key only for Reaction. read, write and allocationSize must agree on these
 * tags and this layout, since allocationSize sizes the buffer that write then fills.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSendTarget : FfiConverterRustBuffer<SendTarget>{
    override fun read(buf: ByteBuffer): SendTarget {
        // The tag numbers must match those in write; any other value, such as 0 or 5, throws
        // rather than misreading the rest of the buffer.
        return when(buf.getInt()) {
            1 -> SendTarget.Event
            2 -> SendTarget.Edit
            3 -> SendTarget.Redaction
            4 -> SendTarget.Reaction(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SendTarget) = when(value) {
        is SendTarget.Event -> {
            4UL
        }
        is SendTarget.Edit -> {
            4UL
        }
        is SendTarget.Redaction -> {
            4UL
        }
        is SendTarget.Reaction -> {
            (
                4UL
                + FfiConverterString.allocationSize(value.key)
            )
        }
    }

    override fun write(value: SendTarget, buf: ByteBuffer) {
        when(value) {
            is SendTarget.Event -> {
                buf.putInt(1)
                Unit
            }
            is SendTarget.Edit -> {
                buf.putInt(2)
                Unit
            }
            is SendTarget.Redaction -> {
                buf.putInt(3)
                Unit
            }
            is SendTarget.Reaction -> {
                buf.putInt(4)
                // The key follows the tag, the same order in which read consumes it.
                FfiConverterString.write(value.key, buf)
                Unit
            }
        }
    }
}
