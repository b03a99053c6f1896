/*
 * Translates LoginQrCodeDecodeException across the Rust boundary. read takes a 4-byte tag, picks
 * one of seven variants by it and passes the string that follows into that variant; write emits
 * only the matching tag, and allocationSize reports just those 4 bytes. The tag numbers link the
 * two directions, so they must stay paired.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeLoginQrCodeDecodeError : FfiConverterRustBuffer<LoginQrCodeDecodeException> {
    /**
     * Tags 1 to 7 pick the variant and must match the numbers used in write. Each variant is
     * followed by one string.
     */
    override fun read(buf: ByteBuffer): LoginQrCodeDecodeException {
        
            // Any other tag, including 0, raises RuntimeException rather than returning a default.
            return when(buf.getInt()) {
            // A buffer holding tag 1 followed by an encoded string yields NotEnoughData built from
            // that string, and reading the string moves buf past it.
            1 -> LoginQrCodeDecodeException.NotEnoughData(FfiConverterString.read(buf)
                )
            2 -> LoginQrCodeDecodeException.NotUtf8(FfiConverterString.read(buf)
                )
            3 -> LoginQrCodeDecodeException.UrlParse(FfiConverterString.read(buf)
                )
            4 -> LoginQrCodeDecodeException.InvalidIntent(FfiConverterString.read(buf)
                )
            5 -> LoginQrCodeDecodeException.InvalidType(FfiConverterString.read(buf)
                )
            6 -> LoginQrCodeDecodeException.Base64(FfiConverterString.read(buf)
                )
            7 -> LoginQrCodeDecodeException.InvalidPrefix(FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Four bytes, since write emits only the integer tag.
     */
    override fun allocationSize(value: LoginQrCodeDecodeException): ULong = 4UL

    /**
     * This when has no else branch yet is used as an expression through .let, so it compiles only
     * while every variant is matched; a new variant needs its own tag here and in read.
     */
    override fun write(value: LoginQrCodeDecodeException, buf: ByteBuffer) {
        when(value) {
            is LoginQrCodeDecodeException.NotEnoughData -> {
                buf.putInt(1)
                Unit
            }
            is LoginQrCodeDecodeException.NotUtf8 -> {
                buf.putInt(2)
                Unit
            }
            is LoginQrCodeDecodeException.UrlParse -> {
                buf.putInt(3)
                Unit
            }
            is LoginQrCodeDecodeException.InvalidIntent -> {
                buf.putInt(4)
                Unit
            }
            is LoginQrCodeDecodeException.InvalidType -> {
                buf.putInt(5)
                Unit
            }
            is LoginQrCodeDecodeException.Base64 -> {
                buf.putInt(6)
                Unit
            }
            is LoginQrCodeDecodeException.InvalidPrefix -> {
                buf.putInt(7)
                Unit
            }
        }.let { }
    }
}
