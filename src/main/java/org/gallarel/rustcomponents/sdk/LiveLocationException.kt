/*
 * A sealed family of live location errors. Each of its seven subclasses carries only a message.
 */
package org.gallarel.rustcomponents.sdk

sealed class LiveLocationException(message: String): kotlin.Exception(message) {
    
    class Network(message: String) : LiveLocationException(message)
    
    class NotFound(message: String) : LiveLocationException(message)
    
    class Redacted(message: String) : LiveLocationException(message)
    
    class Stripped(message: String) : LiveLocationException(message)
    
    class NotLive(message: String) : LiveLocationException(message)
    
    class Deserialization(message: String) : LiveLocationException(message)
    
    class Other(message: String) : LiveLocationException(message)
    
    /**
     * Serves as the error handler for Rust calls, as ClientException.ErrorHandler does above. lift
     * turns an error buffer into a LiveLocationException.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LiveLocationException> {
        override fun lift(error_buf: RustBuffer.ByValue): LiveLocationException = FfiConverterTypeLiveLocationError.lift(error_buf)
    }
}
