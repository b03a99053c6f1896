/*
 * Reads and writes a nullable PassphraseInfo as a tag byte, followed by the PassphraseInfo
 * encoding only when the value is non-null; allocationSize matches what write emits.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePassphraseInfo : FfiConverterRustBuffer<PassphraseInfo?> {
    override fun read(buf: ByteBuffer): PassphraseInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePassphraseInfo.read(buf)
    }

    override fun allocationSize(value: PassphraseInfo?): ULong {
        if (value == null) {
            return 1u
        } else {
            return 1u + FfiConverterTypePassphraseInfo.allocationSize(value)
        }
    }

    override fun write(
        value: PassphraseInfo?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the payload, because read consumes it first to decide
            // whether to decode anything.
            buf.put(1)
            FfiConverterTypePassphraseInfo.write(value, buf)
        }
    }
}
