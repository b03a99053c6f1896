/*
 * Serializes a nullable DuplicateOneTimeKeyErrorMessage as a presence byte followed, if present,
 * by FfiConverterTypeDuplicateOneTimeKeyErrorMessage's encoding. allocationSize sizes what write
 * emits.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeDuplicateOneTimeKeyErrorMessage: FfiConverterRustBuffer<DuplicateOneTimeKeyErrorMessage?> {
    override fun read(buf: ByteBuffer): DuplicateOneTimeKeyErrorMessage? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDuplicateOneTimeKeyErrorMessage.read(buf)
    }

    override fun allocationSize(value: DuplicateOneTimeKeyErrorMessage?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, if the inner converter sizes a message at 30 bytes, the optional form
            // takes 31 with its tag.
            return 1UL + FfiConverterTypeDuplicateOneTimeKeyErrorMessage.allocationSize(value)
        }
    }

    override fun write(value: DuplicateOneTimeKeyErrorMessage?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDuplicateOneTimeKeyErrorMessage.write(value, buf)
        }
    }
}
