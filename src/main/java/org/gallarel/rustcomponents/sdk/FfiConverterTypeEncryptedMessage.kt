/*
 * Encodes EncryptedMessage as a 4-byte tag that may be followed by a string payload: tag 1 carries
 * senderKey, tag 2 carries sessionId, and tag 3 (Unknown) carries nothing. read, write and
 * allocationSize agree on these numbers and sizes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEncryptedMessage : FfiConverterRustBuffer<EncryptedMessage>{
    override fun read(buf: ByteBuffer): EncryptedMessage {
        return when(buf.getInt()) {
            1 -> EncryptedMessage.OlmV1Curve25519AesSha2(
                FfiConverterString.read(buf),
                )
            2 -> EncryptedMessage.MegolmV1AesSha2(
                FfiConverterString.read(buf),
                )
            // Unknown is a real tag, 3, with no payload; tags outside 1 to 3 still throw instead
            // of being mapped here.
            3 -> EncryptedMessage.Unknown
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Both string variants cost 4 bytes plus their string, and Unknown costs just the 4-byte tag.
     */
    override fun allocationSize(value: EncryptedMessage) = when(value) {
        is EncryptedMessage.OlmV1Curve25519AesSha2 -> (
            4UL
            + FfiConverterString.allocationSize(value.`senderKey`)
        )
        is EncryptedMessage.MegolmV1AesSha2 -> (
            4UL
            + FfiConverterString.allocationSize(value.`sessionId`)
        )
        is EncryptedMessage.Unknown -> 4UL
    }

    override fun write(value: EncryptedMessage, buf: ByteBuffer) {
        when(value) {
            is EncryptedMessage.OlmV1Curve25519AesSha2 -> {
                buf.putInt(1)
                FfiConverterString.write(value.`senderKey`, buf)
                Unit
            }
            is EncryptedMessage.MegolmV1AesSha2 -> {
                buf.putInt(2)
                FfiConverterString.write(value.`sessionId`, buf)
                Unit
            }
            is EncryptedMessage.Unknown -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
