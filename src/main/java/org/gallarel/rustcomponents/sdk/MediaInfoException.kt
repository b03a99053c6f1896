/*
 * Errors about media info, either a missing or an invalid field; the companion ErrorHandler turns
 * a Rust error buffer into the matching subclass through FfiConverterTypeMediaInfoError.
 */
package org.gallarel.rustcomponents.sdk

sealed class MediaInfoException(message: String): kotlin.Exception(message) {
    
    class MissingField(message: String) : MediaInfoException(message)
    
    class InvalidField(message: String) : MediaInfoException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MediaInfoException> {
        override fun lift(error_buf: RustBuffer.ByValue): MediaInfoException = FfiConverterTypeMediaInfoError.lift(error_buf)
    }
}
