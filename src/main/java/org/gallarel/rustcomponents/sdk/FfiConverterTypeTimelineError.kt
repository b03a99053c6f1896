/*
 * Converts TimelineException values to and from a byte buffer. Each variant is tagged with a
 * four-byte integer, and reading also decodes a message string after the tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineError : FfiConverterRustBuffer<TimelineException> {
    override fun read(buf: ByteBuffer): TimelineException {
        // Tag 1 or 2 selects the variant, and the string that follows becomes its message; any
        // other tag throws.
        return when(buf.getInt()) {
            1 -> TimelineException.MissingMediaInfoField(
                FfiConverterString.read(buf)
            )
            2 -> TimelineException.InvalidMediaInfoField(
                FfiConverterString.read(buf)
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    }

    /**
     * Four bytes, matching write, which puts only the integer tag.
     */
    override fun allocationSize(value: TimelineException): ULong {
        return 4UL
    }

    override fun write(value: TimelineException, buf: ByteBuffer) {
        when(value) {
            is TimelineException.MissingMediaInfoField -> {
                buf.putInt(1)
                Unit
            }
            is TimelineException.InvalidMediaInfoField -> {
                buf.putInt(2)
                Unit
            }
        }
    }

}
