/*
 * Uses the same five message-only subclasses as OAuthException, under the Oidc name. ErrorHandler
 * lifts an error buffer through FfiConverterTypeOidcError for native calls that report errors of
 * this type.
 */
package org.gallarel.rustcomponents.sdk

sealed class OidcException(message: String): kotlin.Exception(message) {
    
    class NotSupported(message: String) : OidcException(message)
    
    class MetadataInvalid(message: String) : OidcException(message)
    
    class CallbackUrlInvalid(message: String) : OidcException(message)
    
    class Cancelled(message: String) : OidcException(message)
    
    class Generic(message: String) : OidcException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<OidcException> {
        override fun lift(error_buf: RustBuffer.ByValue): OidcException = FfiConverterTypeOidcError.lift(error_buf)
    }
}
