package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes the object as its 8-byte handle: lowered through uniffiCloneHandle, lifted through
 * the UniffiWithHandle constructor.
 */
public object FfiConverterTypeSpan: FfiConverter<Span, Long> {
    override fun lower(value: Span): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Span {
        return Span(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Span {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Span) = 8UL

    override fun write(value: Span, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
