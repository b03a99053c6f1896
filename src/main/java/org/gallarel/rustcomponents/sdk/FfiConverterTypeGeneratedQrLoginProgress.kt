package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Progress is a 4-byte tag from 1 to 6. Starting, SyncingSecrets and Done carry no payload after
 * the tag.
 */
public object FfiConverterTypeGeneratedQrLoginProgress: FfiConverterRustBuffer<GeneratedQrLoginProgress> {
    override fun read(buf: ByteBuffer): GeneratedQrLoginProgress {
        // Tags 1, 5 and 6 return objects without reading past the tag. Any other unknown value
        // throws a RuntimeException.
        return when(buf.getInt()) {
            1 -> GeneratedQrLoginProgress.Starting
            2 -> GeneratedQrLoginProgress.QrReady(
                FfiConverterTypeQrCodeData.read(buf),
                )
            3 -> GeneratedQrLoginProgress.QrScanned(
                FfiConverterTypeCheckCodeSender.read(buf),
                )
            4 -> GeneratedQrLoginProgress.WaitingForToken(
                userCode = FfiConverterString.read(buf),
                )
            5 -> GeneratedQrLoginProgress.SyncingSecrets
            6 -> GeneratedQrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Payload-free variants cost exactly 4 bytes; for example, Done is the single int 6. The other
     * variants add their field's size.
     */
    override fun allocationSize(value: GeneratedQrLoginProgress): ULong {
        return when(value) {
            is GeneratedQrLoginProgress.Starting -> (
                // 4 bytes for the variant tag
                4UL
            )
            is GeneratedQrLoginProgress.QrReady -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL + FfiConverterTypeQrCodeData.allocationSize(value.qrCode)
            )
            is GeneratedQrLoginProgress.QrScanned -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL + FfiConverterTypeCheckCodeSender.allocationSize(value.checkCodeSender)
            )
            is GeneratedQrLoginProgress.WaitingForToken -> (
                // 4 bytes for the variant tag plus the size of the fields
                4UL+ FfiConverterString.allocationSize(value.userCode)
            )
            is GeneratedQrLoginProgress.SyncingSecrets -> (
                // 4 bytes for the variant tag
                4UL
            )
            is GeneratedQrLoginProgress.Done -> (
                // 4 bytes for the variant tag
                4UL
            )
        }
    }

    /**
     * Tag numbers here must stay in step with read, or values decode into the wrong variant.
     */
    override fun write(value: GeneratedQrLoginProgress, buf: ByteBuffer) {
        when(value) {
            is GeneratedQrLoginProgress.Starting -> {
                buf.putInt(1)
                Unit
            }
            is GeneratedQrLoginProgress.QrReady -> {
                buf.putInt(2)
                FfiConverterTypeQrCodeData.write(value.qrCode, buf)
                Unit
            }
            is GeneratedQrLoginProgress.QrScanned -> {
                buf.putInt(3)
                FfiConverterTypeCheckCodeSender.write(value.checkCodeSender, buf)
                Unit
            }
            is GeneratedQrLoginProgress.WaitingForToken -> {
                buf.putInt(4)
                FfiConverterString.write(value.userCode, buf)
                Unit
            }
            is GeneratedQrLoginProgress.SyncingSecrets -> {
                buf.putInt(5)
                Unit
            }
            is GeneratedQrLoginProgress.Done -> {
                buf.putInt(6)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
