/*
 * Writes a list of OidcPrompt as a 4-byte count followed by each prompt's bytes in order, and
 * reads it back the same way.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeOidcPrompt: FfiConverterRustBuffer<List<OidcPrompt>> {
    override fun read(buf: ByteBuffer): List<OidcPrompt> {
        val len = buf.getInt()
        return List<OidcPrompt>(len) {
            FfiConverterTypeOidcPrompt.read(buf)
        }
    }

    override fun allocationSize(value: List<OidcPrompt>): ULong {
        val sizeForLength = 4UL
        // For two prompts with sizes a and b, the total is 4 + a + b.
        val sizeForItems = value.map { FfiConverterTypeOidcPrompt.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<OidcPrompt>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeOidcPrompt.write(it, buf)
        }
    }
}
