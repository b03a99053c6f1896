/*
 * Passes a GlobalSearchIterator across the foreign boundary as a Long handle: lower hands over
 * value.uniffiCloneHandle(), lift wraps a handle in a new object, and read/write store that handle
 * as 8 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGlobalSearchIterator: FfiConverter<GlobalSearchIterator, Long> {
    override fun lower(value: GlobalSearchIterator): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): GlobalSearchIterator {
        return GlobalSearchIterator(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): GlobalSearchIterator {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: GlobalSearchIterator) = 8UL

    override fun write(value: GlobalSearchIterator, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
