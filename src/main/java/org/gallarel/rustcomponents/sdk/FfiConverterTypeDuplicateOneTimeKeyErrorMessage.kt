/*
 * Serializes a DuplicateOneTimeKeyErrorMessage as two strings back to back, oldKey then newKey.
 * allocationSize adds both string sizes, and read takes the first string as oldKey, so swapping
 * the write order would silently exchange the two keys.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDuplicateOneTimeKeyErrorMessage: FfiConverterRustBuffer<DuplicateOneTimeKeyErrorMessage> {
    override fun read(buf: ByteBuffer): DuplicateOneTimeKeyErrorMessage {
        return DuplicateOneTimeKeyErrorMessage(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: DuplicateOneTimeKeyErrorMessage) = (
            FfiConverterString.allocationSize(value.`oldKey`)
            + FfiConverterString.allocationSize(value.`newKey`)
    )

    override fun write(value: DuplicateOneTimeKeyErrorMessage, buf: ByteBuffer) {
        FfiConverterString.write(value.`oldKey`, buf)
        FfiConverterString.write(value.`newKey`, buf)
    }
}
