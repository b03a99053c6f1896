/*
 * Models each way decoding a login QR code can fail as one sealed exception, with every subclass
 * holding only a message.
 */
package uniffi.matrix_sdk_crypto

/**
 * Why a login QR code could not be decoded; each variant carries the native library's message.
 */
sealed class LoginQrCodeDecodeException(message: String): kotlin.Exception(message) {

    class NotEnoughData(message: String) : LoginQrCodeDecodeException(message)

    class NotUtf8(message: String) : LoginQrCodeDecodeException(message)

    class UrlParse(message: String) : LoginQrCodeDecodeException(message)

    class InvalidIntent(message: String) : LoginQrCodeDecodeException(message)

    class InvalidType(message: String) : LoginQrCodeDecodeException(message)

    class Base64(message: String) : LoginQrCodeDecodeException(message)

    class InvalidPrefix(message: String) : LoginQrCodeDecodeException(message)

    /**
     * The companion is named, so the exception type itself can serve as the handler passed to
     * uniffiRustCallWithError, which calls lift only when a call reports CALL_ERROR.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LoginQrCodeDecodeException> {
        override fun lift(error_buf: RustBuffer.ByValue): LoginQrCodeDecodeException = FfiConverterTypeLoginQrCodeDecodeError.lift(error_buf)
    }
}
