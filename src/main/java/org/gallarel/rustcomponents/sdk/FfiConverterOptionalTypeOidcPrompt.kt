/*
 * Encodes a nullable OidcPrompt as a flag byte, followed by the prompt's bytes only when the flag
 * is 1. read, allocationSize and write must agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOidcPrompt: FfiConverterRustBuffer<OidcPrompt?> {
    override fun read(buf: ByteBuffer): OidcPrompt? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOidcPrompt.read(buf)
    }

    override fun allocationSize(value: OidcPrompt?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra byte is the presence flag, so a null value takes exactly 1 byte.
            return 1UL + FfiConverterTypeOidcPrompt.allocationSize(value)
        }
    }

    override fun write(value: OidcPrompt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOidcPrompt.write(value, buf)
        }
    }
}
