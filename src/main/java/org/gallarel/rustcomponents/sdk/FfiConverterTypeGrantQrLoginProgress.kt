/*
 * Serializes GrantQrLoginProgress to and from a buffer as a 4-byte variant tag from 1 to 5,
 * followed by the variant's fields. read, write and allocationSize must keep the same tag
 * numbering and field order for a value to round-trip. The numbering is not the same as the
 * generated-QR progress type's: here WaitingForAuth is 3 and Done is 5, not 4 and 6.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGrantQrLoginProgress : FfiConverterRustBuffer<GrantQrLoginProgress> {
    override fun read(buf: ByteBuffer): GrantQrLoginProgress {
        // Any tag outside 1 to 5 throws a RuntimeException after its 4 bytes have been consumed.
        return when(buf.getInt()) {
            1 -> GrantQrLoginProgress.Starting
            // EstablishingSecureChannel reads an unsigned byte check code first, then the check
            // code's string form, in the same order write uses.
            2 -> GrantQrLoginProgress.EstablishingSecureChannel(
                FfiConverterUByte.read(buf),
                FfiConverterString.read(buf),
                )
            3 -> GrantQrLoginProgress.WaitingForAuth(
                FfiConverterString.read(buf),
                FfiConverterTypeContinuationMessageSender.read(buf),
                )
            4 -> GrantQrLoginProgress.SyncingSecrets
            5 -> GrantQrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * EstablishingSecureChannel, for example, sizes as 4 for the tag plus the UByte converter's
     * size plus the string converter's size for checkCodeString.
     */
    override fun allocationSize(value: GrantQrLoginProgress) = when(value) {
            is GrantQrLoginProgress.Starting -> (
                4UL
            )
            is GrantQrLoginProgress.EstablishingSecureChannel -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUByte.allocationSize(value.`checkCode`)
                + FfiConverterString.allocationSize(value.`checkCodeString`)
            )
            is GrantQrLoginProgress.WaitingForAuth -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`verificationUri`)
                + FfiConverterTypeContinuationMessageSender.allocationSize(value.`continuationSender`)
            )
            is GrantQrLoginProgress.SyncingSecrets -> (
                4UL
            )
            is GrantQrLoginProgress.Done -> (
                4UL
            )
    }

    override fun write(value: GrantQrLoginProgress, buf: ByteBuffer) {
        when(value) {
            is GrantQrLoginProgress.Starting -> {
                buf.putInt(1)
                Unit
            }
            is GrantQrLoginProgress.EstablishingSecureChannel -> {
                // checkCode must be written before checkCodeString, matching the order read
                // consumes them.
                buf.putInt(2)
                FfiConverterUByte.write(value.`checkCode`, buf)
                FfiConverterString.write(value.`checkCodeString`, buf)
                Unit
            }
            is GrantQrLoginProgress.WaitingForAuth -> {
                buf.putInt(3)
                FfiConverterString.write(value.`verificationUri`, buf)
                FfiConverterTypeContinuationMessageSender.write(value.`continuationSender`, buf)
                Unit
            }
            is GrantQrLoginProgress.SyncingSecrets -> {
                buf.putInt(4)
                Unit
            }
            is GrantQrLoginProgress.Done -> {
                buf.putInt(5)
                Unit
            }
        }
    }
}
