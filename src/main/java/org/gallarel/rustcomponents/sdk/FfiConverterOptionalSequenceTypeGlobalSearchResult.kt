/*
 * Encodes a nullable list of global search results as a presence byte, then the list encoding when
 * present; read, write and allocationSize share this layout, so a reader consumes exactly the
 * bytes that were written.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalSequenceTypeGlobalSearchResult: FfiConverterRustBuffer<List<GlobalSearchResult>?> {
    override fun read(buf: ByteBuffer): List<GlobalSearchResult>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeGlobalSearchResult.read(buf)
    }

    override fun allocationSize(value: List<GlobalSearchResult>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A null value costs 1 byte, and an empty list costs 1 + 4 = 5 bytes.
            return 1UL + FfiConverterSequenceTypeGlobalSearchResult.allocationSize(value)
        }
    }

    override fun write(value: List<GlobalSearchResult>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeGlobalSearchResult.write(value, buf)
        }
    }
}
