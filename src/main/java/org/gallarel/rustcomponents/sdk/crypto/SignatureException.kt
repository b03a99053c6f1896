/*
 * Represents signature failures as a sealed exception with five cases that carry only a message;
 * the companion error handler lifts a Rust error buffer into whichever case the converter decodes.
 */
package org.gallarel.rustcomponents.sdk.crypto

sealed class SignatureException(message: String) : Exception(message) {
    
    class Signature(message: String): SignatureException(message)
    
    class Identifier(message: String): SignatureException(message)
    
    class CryptoStore(message: String): SignatureException(message)
    
    class UnknownDevice(message: String): SignatureException(message)
    
    class UnknownUserIdentity(message: String): SignatureException(message)
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SignatureException> {
        /**
         * The case choice rests entirely on the converter.
         */
        override fun lift(error_buf: RustBuffer.ByValue): SignatureException = FfiConverterTypeSignatureError.lift(error_buf)
    }
}
