/*
 * Converts a nullable list of Strings, with FfiConverterSequenceString handling the list after the
 * presence byte.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// A presence byte, 0 for null or 1, then the value.
internal object FfiConverterOptionalSequenceString : FfiConverterRustBuffer<List<kotlin.String>?> {
    override fun read(buf: ByteBuffer): List<kotlin.String>? {
        // Any nonzero presence byte, not only 1, leads to reading a list.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceString.read(buf)
    }

    override fun allocationSize(value: List<kotlin.String>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Example: an empty list costs 1 + 4 = 5 bytes, while null costs 1.
            return 1UL + FfiConverterSequenceString.allocationSize(value)
        }
    }

    override fun write(value: List<kotlin.String>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceString.write(value, buf)
        }
    }
}
