/*
 * Represents secret-import failures as a sealed exception with two cases that carry only a
 * message, rebuilt from a Rust error buffer.
 */
package org.gallarel.rustcomponents.sdk.crypto

sealed class SecretImportException(message: String) : Exception(message) {
    
    class CryptoStore(message: String): SecretImportException(message)
    
    class Import(message: String): SecretImportException(message)
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SecretImportException> {
        /**
         * All decoding of the buffer is delegated to the converter, which picks the case.
         */
        override fun lift(error_buf: RustBuffer.ByValue): SecretImportException = FfiConverterTypeSecretImportError.lift(error_buf)
    }
}
