/*
 * Sealed family of errors for a failed client build, each carrying only a message string. The
 * companion ErrorHandler turns an error buffer from a Rust call status into one of these
 * subclasses, so callers can catch the base type or match a specific case.
 */
package org.gallarel.rustcomponents.sdk

sealed class ClientBuildException(message: String): kotlin.Exception(message) {
    
    class InvalidServerName(message: String) : ClientBuildException(message)
    
    class WellKnownLookupDisabled(message: String) : ClientBuildException(message)
    
    class ServerUnreachable(message: String) : ClientBuildException(message)
    
    class WellKnownLookupFailed(message: String) : ClientBuildException(message)
    
    class WellKnownDeserializationException(message: String) : ClientBuildException(message)
    
    class SlidingSync(message: String) : ClientBuildException(message)
    
    class SlidingSyncVersion(message: String) : ClientBuildException(message)
    
    class Sdk(message: String) : ClientBuildException(message)
    
    class EventCache(message: String) : ClientBuildException(message)
    
    class Generic(message: String) : ClientBuildException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ClientBuildException> {
        /**
         * Decoding is delegated to FfiConverterTypeClientBuildError, and the buffer contents alone
         * decide which subclass comes back.
         */
        override fun lift(error_buf: RustBuffer.ByValue): ClientBuildException = FfiConverterTypeClientBuildError.lift(error_buf)
    }
}
