/*
 * Converts GrantGeneratedQrLoginProgress values to and from a byte buffer. Each value is stored as
 * a 4-byte variant tag followed by that variant's fields. read chooses the variant from the tag
 * and hands each field to its own converter. write emits the same tags and field order, and
 * allocationSize adds the tag to the field sizes so the buffer can be sized before write runs. The
 * three methods must agree on tag numbers and field order, or a value read back comes out as the
 * wrong variant or with misaligned fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeGrantGeneratedQrLoginProgress : FfiConverterRustBuffer<GrantGeneratedQrLoginProgress>{
    override fun read(buf: ByteBuffer): GrantGeneratedQrLoginProgress {
        // Tags run from 1 to 6, and any other tag throws once its 4 bytes have been consumed.
        // Fields are read in sequence from the current position: for tag 4 the string is read
        // first, and the continuation sender starts where the string ends.
        return when(buf.getInt()) {
            1 -> GrantGeneratedQrLoginProgress.Starting
            2 -> GrantGeneratedQrLoginProgress.QrReady(
                FfiConverterTypeQrCodeData.read(buf),
                )
            3 -> GrantGeneratedQrLoginProgress.QrScanned(
                FfiConverterTypeCheckCodeSender.read(buf),
                )
            4 -> GrantGeneratedQrLoginProgress.WaitingForAuth(
                FfiConverterString.read(buf),
                FfiConverterTypeContinuationMessageSender.read(buf),
                )
            5 -> GrantGeneratedQrLoginProgress.SyncingSecrets
            6 -> GrantGeneratedQrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * A variant with no fields needs only its 4-byte tag. WaitingForAuth, for example, needs 4
     * plus the string converter's size for the URI plus the sender converter's size.
     */
    override fun allocationSize(value: GrantGeneratedQrLoginProgress) = when(value) {
            is GrantGeneratedQrLoginProgress.Starting -> (
                4UL
            )
            is GrantGeneratedQrLoginProgress.QrReady -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeQrCodeData.allocationSize(value.`qrCode`)
            )
            is GrantGeneratedQrLoginProgress.QrScanned -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeCheckCodeSender.allocationSize(value.`checkCodeSender`)
            )
            is GrantGeneratedQrLoginProgress.WaitingForAuth -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`verificationUri`)
                + FfiConverterTypeContinuationMessageSender.allocationSize(value.`continuationSender`)
            )
            is GrantGeneratedQrLoginProgress.SyncingSecrets -> (
                4UL
            )
            is GrantGeneratedQrLoginProgress.Done -> (
                4UL
            )
    }

    /**
     * Each branch writes the tag that read maps back to the same variant, then the fields in the
     * order read consumes them.
     */
    override fun write(value: GrantGeneratedQrLoginProgress, buf: ByteBuffer) {
        when(value) {
            is GrantGeneratedQrLoginProgress.Starting -> {
                buf.putInt(1)
                Unit
            }
            is GrantGeneratedQrLoginProgress.QrReady -> {
                buf.putInt(2)
                FfiConverterTypeQrCodeData.write(value.`qrCode`, buf)
                Unit
            }
            is GrantGeneratedQrLoginProgress.QrScanned -> {
                buf.putInt(3)
                FfiConverterTypeCheckCodeSender.write(value.`checkCodeSender`, buf)
                Unit
            }
            is GrantGeneratedQrLoginProgress.WaitingForAuth -> {
                // The URI goes before the continuation sender because read expects the string
                // first for tag 4; swapping the two would corrupt both fields.
                buf.putInt(4)
                FfiConverterString.write(value.`verificationUri`, buf)
                FfiConverterTypeContinuationMessageSender.write(value.`continuationSender`, buf)
                Unit
            }
            is GrantGeneratedQrLoginProgress.SyncingSecrets -> {
                buf.putInt(5)
                Unit
            }
            is GrantGeneratedQrLoginProgress.Done -> {
                buf.putInt(6)
                Unit
            }
        }
    }
}
