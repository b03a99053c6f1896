/*
 * Serialises HumanQrGrantLoginException as a 4-byte Int tag from 1 to 12, one per variant. read
 * picks the variant from the tag and fills it with a string read right after the tag, while write
 * emits only the tag, so allocationSize counts just those 4 bytes. The tag numbering in read and
 * write must stay identical for a value to come back as the same variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeHumanQrGrantLoginError : FfiConverterRustBuffer<HumanQrGrantLoginException> {
    override fun read(buf: ByteBuffer): HumanQrGrantLoginException {
        // The tag is consumed before the message string, so the buffer position must sit on a tag
        // here; for example tag 9 yields Cancelled carrying the next string, and any tag outside
        // 1..12, such as 0 or 13, throws.
        return when(buf.getInt()) {
            1 -> HumanQrGrantLoginException.DeviceIdAlreadyInUse(
                FfiConverterString.read(buf)
                )
            2 -> HumanQrGrantLoginException.InvalidCheckCode(
                FfiConverterString.read(buf)
                )
            3 -> HumanQrGrantLoginException.UnsupportedProtocol(
                FfiConverterString.read(buf)
                )
            4 -> HumanQrGrantLoginException.MissingSecretsBackup(
                FfiConverterString.read(buf)
                )
            5 -> HumanQrGrantLoginException.NotFound(
                FfiConverterString.read(buf)
                )
            6 -> HumanQrGrantLoginException.Unknown(
                FfiConverterString.read(buf)
                )
            7 -> HumanQrGrantLoginException.DeviceNotFound(
                FfiConverterString.read(buf)
                )
            8 -> HumanQrGrantLoginException.OtherDeviceAlreadySignedIn(
                FfiConverterString.read(buf)
                )
            9 -> HumanQrGrantLoginException.Cancelled(
                FfiConverterString.read(buf)
                )
            10 -> HumanQrGrantLoginException.Expired(
                FfiConverterString.read(buf)
                )
            11 -> HumanQrGrantLoginException.ConnectionInsecure(
                FfiConverterString.read(buf)
                )
            12 -> HumanQrGrantLoginException.UnsupportedQrCodeType(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Only the Int tag is sized, since write never puts the message string into the buffer.
     */
    override fun allocationSize(value: HumanQrGrantLoginException) = 4UL

    override fun write(value: HumanQrGrantLoginException, buf: ByteBuffer) {
        // Each branch writes the same number that read maps back to this variant, so a new variant
        // needs matching tags in both places.
        when(value) {
            is HumanQrGrantLoginException.DeviceIdAlreadyInUse -> {
                buf.putInt(1)
                Unit
            }
            is HumanQrGrantLoginException.InvalidCheckCode -> {
                buf.putInt(2)
                Unit
            }
            is HumanQrGrantLoginException.UnsupportedProtocol -> {
                buf.putInt(3)
                Unit
            }
            is HumanQrGrantLoginException.MissingSecretsBackup -> {
                buf.putInt(4)
                Unit
            }
            is HumanQrGrantLoginException.NotFound -> {
                buf.putInt(5)
                Unit
            }
            is HumanQrGrantLoginException.Unknown -> {
                buf.putInt(6)
                Unit
            }
            is HumanQrGrantLoginException.DeviceNotFound -> {
                buf.putInt(7)
                Unit
            }
            is HumanQrGrantLoginException.OtherDeviceAlreadySignedIn -> {
                buf.putInt(8)
                Unit
            }
            is HumanQrGrantLoginException.Cancelled -> {
                buf.putInt(9)
                Unit
            }
            is HumanQrGrantLoginException.Expired -> {
                buf.putInt(10)
                Unit
            }
            is HumanQrGrantLoginException.ConnectionInsecure -> {
                buf.putInt(11)
                Unit
            }
            is HumanQrGrantLoginException.UnsupportedQrCodeType -> {
                // 12 is the highest tag; read rejects anything larger, so a new variant must
                // extend read's mapping as well.
                buf.putInt(12)
                Unit
            }
        }.let { /* using `when` as an expression keeps it exhaustive */ }
    }

}
