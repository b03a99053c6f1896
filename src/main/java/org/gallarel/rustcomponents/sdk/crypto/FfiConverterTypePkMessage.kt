/*
 * Encodes PkMessage as three length-prefixed strings, ciphertext, mac and ephemeralKey, read back
 * in that same order.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypePkMessage : FfiConverterRustBuffer<PkMessage> {
    override fun read(buf: ByteBuffer): PkMessage {
        return PkMessage(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Three 4-byte prefixes plus three bytes per char; empty strings still take their 4 bytes
     * each, so three empty strings need 12.
     */
    override fun allocationSize(value: PkMessage) = (
            FfiConverterString.allocationSize(value.`ciphertext`) +
            FfiConverterString.allocationSize(value.`mac`) +
            FfiConverterString.allocationSize(value.`ephemeralKey`)
    )

    override fun write(value: PkMessage, buf: ByteBuffer) {
        FfiConverterString.write(value.`ciphertext`, buf)
        FfiConverterString.write(value.`mac`, buf)
        FfiConverterString.write(value.`ephemeralKey`, buf)
    }
}
