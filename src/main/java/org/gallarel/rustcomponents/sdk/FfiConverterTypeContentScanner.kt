package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes the object as its 8-byte handle: lowered through uniffiCloneHandle, lifted through
 * the UniffiWithHandle constructor.
 */
public object FfiConverterTypeContentScanner: FfiConverter<ContentScanner, Long> {
    override fun lower(value: ContentScanner): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): ContentScanner {
        return ContentScanner(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): ContentScanner {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: ContentScanner) = 8UL

    override fun write(value: ContentScanner, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
