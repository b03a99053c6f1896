/*
 * Maps a list of OAuthPrompt to and from a byte buffer as a 4-byte count followed by the elements,
 * each handled by FfiConverterTypeOAuthPrompt.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeOAuthPrompt: FfiConverterRustBuffer<List<OAuthPrompt>> {
    override fun read(buf: ByteBuffer): List<OAuthPrompt> {
        val len = buf.getInt()
        return List<OAuthPrompt>(len) {
            FfiConverterTypeOAuthPrompt.read(buf)
        }
    }

    override fun allocationSize(value: List<OAuthPrompt>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeOAuthPrompt.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<OAuthPrompt>, buf: ByteBuffer) {
        // An empty list writes only this count of zero, four bytes in all.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeOAuthPrompt.write(it, buf)
        }
    }
}
