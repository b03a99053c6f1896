/*
 * Converts QrLoginProgress values to and from a byte buffer. Each variant is encoded as a 4-byte
 * Int tag from 1 to 5, followed by its fields in declaration order. read, allocationSize and write
 * must agree on both the tag numbers and the field order, because read consumes exactly the bytes
 * write produced. allocationSize sizes the buffer before write fills it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeQrLoginProgress : FfiConverterRustBuffer<QrLoginProgress> {
    /**
     * An unknown tag throws, because the bytes that follow could not be interpreted as any
     * variant.
     */
    override fun read(buf: ByteBuffer): QrLoginProgress = when (buf.getInt()) {
        1 -> QrLoginProgress.Starting
        2 -> QrLoginProgress.EstablishingSecureChannel(
            FfiConverterUByte.read(buf),
            FfiConverterString.read(buf),
            )
        3 -> QrLoginProgress.WaitingForToken(
            FfiConverterString.read(buf),
            )
        4 -> QrLoginProgress.SyncingSecrets
        5 -> QrLoginProgress.Done
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * For example, WaitingForToken needs 4 bytes for the tag plus whatever FfiConverterString
     * needs for userCode. Variants with no fields need only the 4-byte tag.
     */
    override fun allocationSize(value: QrLoginProgress) = when (value) {
        is QrLoginProgress.Starting -> 4UL
        is QrLoginProgress.EstablishingSecureChannel -> {
            // Size of the Int used for the enum discriminator
            (
                4UL
                + FfiConverterUByte.allocationSize(value.checkCode)
                + FfiConverterString.allocationSize(value.checkCodeString)
            )
        }
        is QrLoginProgress.WaitingForToken -> {
            // Size of the Int used for the enum discriminator
            (
                4UL
                + FfiConverterString.allocationSize(value.userCode)
            )
        }
        is QrLoginProgress.SyncingSecrets -> 4UL
        is QrLoginProgress.Done -> 4UL
    }

    override fun write(value: QrLoginProgress, buf: ByteBuffer) {
        when (value) {
            is QrLoginProgress.Starting -> {
                buf.putInt(1)
                Unit
            }
            is QrLoginProgress.EstablishingSecureChannel -> {
                buf.putInt(2)
                // checkCode must be written before checkCodeString to match the order read
                // expects.
                FfiConverterUByte.write(value.checkCode, buf)
                FfiConverterString.write(value.checkCodeString, buf)
                Unit
            }
            is QrLoginProgress.WaitingForToken -> {
                buf.putInt(3)
                FfiConverterString.write(value.userCode, buf)
                Unit
            }
            is QrLoginProgress.SyncingSecrets -> {
                buf.putInt(4)
                Unit
            }
            is QrLoginProgress.Done -> {
                buf.putInt(5)
                Unit
            }
        }
    }
}
