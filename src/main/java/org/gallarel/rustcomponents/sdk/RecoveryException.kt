/*
 * Models recovery failures as Client, SecretStorage and Generic subclasses. Native calls that fail
 * this way rebuild them through ErrorHandler, which lifts the error buffer via
 * FfiConverterTypeRecoveryError.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Each variant carries only its message text.
 */
sealed class RecoveryException(message: String): kotlin.Exception(message) {
    
    class Client(message: String) : RecoveryException(message)
    
    class SecretStorage(message: String) : RecoveryException(message)
    
    class Generic(message: String) : RecoveryException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RecoveryException> {
        override fun lift(error_buf: RustBuffer.ByValue): RecoveryException = FfiConverterTypeRecoveryError.lift(error_buf)
    }
}
