/*
 * Family of exceptions whose three subclasses differ only by type. ErrorHandler turns an error
 * buffer into one of them.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Each variant carries only its message text.
 */
sealed class SteadyStateException(message: String): kotlin.Exception(message) {
    
    class Backup(message: String) : SteadyStateException(message)
    
    class Connection(message: String) : SteadyStateException(message)
    
    class Generic(message: String) : SteadyStateException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SteadyStateException> {
        /**
         * Hands all decoding of the buffer to FfiConverterTypeSteadyStateError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): SteadyStateException = FfiConverterTypeSteadyStateError.lift(error_buf)
    }
}
