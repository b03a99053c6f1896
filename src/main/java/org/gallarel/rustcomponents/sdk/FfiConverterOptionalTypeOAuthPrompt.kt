/*
 * Serializes a nullable OAuthPrompt as a one-byte presence tag followed, when present, by the
 * bytes FfiConverterTypeOAuthPrompt produces; the three methods must agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOAuthPrompt: FfiConverterRustBuffer<OAuthPrompt?> {
    override fun read(buf: ByteBuffer): OAuthPrompt? {
        // Any tag other than 0 counts as present, so the inner read starts right after the tag
        // byte.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOAuthPrompt.read(buf)
    }

    override fun allocationSize(value: OAuthPrompt?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOAuthPrompt.allocationSize(value)
        }
    }

    override fun write(value: OAuthPrompt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOAuthPrompt.write(value, buf)
        }
    }
}
