/*
 * Reads and writes MediaInfoException values, marking each variant with a 4-byte tag: 1 for
 * MissingField and 2 for InvalidField.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeMediaInfoError : FfiConverterRustBuffer<MediaInfoException> {
    override fun read(buf: ByteBuffer): MediaInfoException {
        // After the tag, read takes one string for the variant. A tag of 0, 3 or any other value
        // throws RuntimeException.
        return when(buf.getInt()) {
            1 -> MediaInfoException.MissingField(
                FfiConverterString.read(buf)
                )
            2 -> MediaInfoException.InvalidField(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Counts only the 4-byte tag, which matches write, since write puts just the tag into the
     * buffer.
     */
    override fun allocationSize(value: MediaInfoException): ULong {
        return when(value) {
            is MediaInfoException.MissingField -> 4UL
            is MediaInfoException.InvalidField -> 4UL
        }
    }

    override fun write(value: MediaInfoException, buf: ByteBuffer) {
        when (value) {
            is MediaInfoException.MissingField -> {
                buf.putInt(1)
            }

            is MediaInfoException.InvalidField -> {
                buf.putInt(2)
            }
        }
    }

}
