/*
 * Models OAuth failures as five subclasses, each wrapping only its message. Native calls that can
 * fail this way are given ErrorHandler, whose lift turns the error buffer into an OAuthException
 * through FfiConverterTypeOAuthError.
 */
package org.gallarel.rustcomponents.sdk

sealed class OAuthException(message: String): kotlin.Exception(message) {
    
    class NotSupported(message: String) : OAuthException(message)
    
    class MetadataInvalid(message: String) : OAuthException(message)
    
    class CallbackUrlInvalid(message: String) : OAuthException(message)
    
    class Cancelled(message: String) : OAuthException(message)
    
    class Generic(message: String) : OAuthException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<OAuthException> {
        override fun lift(error_buf: RustBuffer.ByValue): OAuthException = FfiConverterTypeOAuthError.lift(error_buf)
    }
}
