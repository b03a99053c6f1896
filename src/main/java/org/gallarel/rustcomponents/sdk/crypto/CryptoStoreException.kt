/*
 * Defines a sealed family of crypto store errors in which each subclass carries only a message.
 * The companion handler turns an error buffer from a Rust call into one of these subclasses
 * through the type's converter.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * Being sealed, a when over these subclasses needs no else branch.
 */
sealed class CryptoStoreException(message: String) : kotlin.Exception(message) {
    
    class OpenStore(message: String) : CryptoStoreException(message)
    
    class CryptoStore(message: String) : CryptoStoreException(message)
    
    class OlmException(message: String) : CryptoStoreException(message)
    
    class Serialization(message: String) : CryptoStoreException(message)
    
    class InvalidUserId(message: String) : CryptoStoreException(message)
    
    class Identifier(message: String) : CryptoStoreException(message)
    
    class DehydrationException(message: String) : CryptoStoreException(message)
    
    // Turns an error buffer returned by the Rust side into the matching exception
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CryptoStoreException> {
        override fun lift(error_buf: RustBuffer.ByValue): CryptoStoreException = FfiConverterTypeCryptoStoreError.lift(error_buf)
    }
}
