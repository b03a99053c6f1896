/*
 * Moves SearchService across the boundary as a Long handle. lower clones the object's handle, and
 * lift wraps a received handle in a new SearchService. read and write store that handle as 8
 * bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchService: FfiConverter<SearchService, Long> {

    override fun lower(value: SearchService): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): SearchService {
        return SearchService(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SearchService {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SearchService) = 8UL

    override fun write(value: SearchService, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
