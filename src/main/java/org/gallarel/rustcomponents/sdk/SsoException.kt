/*
 * Groups SSO failures into a sealed exception family, each variant carrying only a message.
 */
package org.gallarel.rustcomponents.sdk

sealed class SsoException(message: String): kotlin.Exception(message) {
    
    class CallbackUrlInvalid(message: String) : SsoException(message)
    
    class LoginWithTokenFailed(message: String) : SsoException(message)
    
    class Generic(message: String) : SsoException(message)
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SsoException> {
        /**
         * Turns the error buffer from a failed native call into an SsoException through
         * FfiConverterTypeSsoError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): SsoException = FfiConverterTypeSsoError.lift(error_buf)
    }
}
