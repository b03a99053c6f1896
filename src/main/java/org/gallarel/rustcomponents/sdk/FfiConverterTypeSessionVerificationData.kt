/*
 * Encodes SessionVerificationData as a 4-byte tag followed by its payload: tag 1 for Emojis
 * carries the emoji list and then the indices byte array, and tag 2 for Decimals carries a list of
 * UShort values. allocationSize adds the 4-byte tag to the payload sizes so write can fill a
 * buffer sized in advance.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSessionVerificationData : FfiConverterRustBuffer<SessionVerificationData>{
    override fun read(buf: ByteBuffer): SessionVerificationData {
        // Any tag other than 1 or 2 throws a RuntimeException; for Emojis the list is read before
        // the byte array, the same order write uses.
        return when(buf.getInt()) {
            1 -> SessionVerificationData.Emojis(
                FfiConverterSequenceTypeSessionVerificationEmoji.read(buf),
                FfiConverterByteArray.read(buf),
                )
            2 -> SessionVerificationData.Decimals(
                FfiConverterSequenceUShort.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SessionVerificationData) = when(value) {
        is SessionVerificationData.Emojis -> (
            4UL
            + FfiConverterSequenceTypeSessionVerificationEmoji.allocationSize(value.`emojis`)
            + FfiConverterByteArray.allocationSize(value.`indices`)
        )
        is SessionVerificationData.Decimals -> (
            4UL
            + FfiConverterSequenceUShort.allocationSize(value.`values`)
        )
    }

    override fun write(value: SessionVerificationData, buf: ByteBuffer) {
        when(value) {
            is SessionVerificationData.Emojis -> {
                // Tag 1, then emojis, then indices; changing this order needs the same change in
                // read and allocationSize.
                buf.putInt(1)
                FfiConverterSequenceTypeSessionVerificationEmoji.write(value.`emojis`, buf)
                FfiConverterByteArray.write(value.`indices`, buf)
                Unit
            }
            is SessionVerificationData.Decimals -> {
                buf.putInt(2)
                FfiConverterSequenceUShort.write(value.`values`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
