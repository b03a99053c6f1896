package org.gallarel.rustcomponents.sdk.crypto

/**
 * Sealed with two cases, so a when over Decode and CryptoStore needs no else branch.
 */
sealed class DecodeException(message: String) : kotlin.Exception(message) {
    
    class Decode(message: String) : DecodeException(message)
    
    class CryptoStore(message: String) : DecodeException(message)
    
    // Turns an error buffer returned by the Rust side into the matching exception
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<DecodeException> {
        override fun lift(error_buf: RustBuffer.ByValue): DecodeException = FfiConverterTypeDecodeError.lift(error_buf)
    }
}
