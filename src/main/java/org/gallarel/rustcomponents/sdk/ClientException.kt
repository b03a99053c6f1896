/*
 * Sealed errors from client calls, in three shapes: a generic message, a Matrix API error with
 * kind and code, and a content scanner error with a reason. Each one builds its message from its
 * fields, and the companion lifts errors through FfiConverterTypeClientError.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_contentscanner.ErrorReason

sealed class ClientException: kotlin.Exception() {
    
    class Generic(
        val `msg`: kotlin.String, 
        val `details`: kotlin.String?
        ) : ClientException() {
        /**
         * A null details is rendered as the text null, for example msg=x, details=null.
         */
        override val message
            get() = "msg=${ `msg` }, details=${ `details` }"
    }
    
    class MatrixApi(
        val `kind`: ErrorKind, 
        val `code`: kotlin.String, 
        val `msg`: kotlin.String, 
        val `details`: kotlin.String?
        ) : ClientException() {
        override val message
            get() = "kind=${ `kind` }, code=${ `code` }, msg=${ `msg` }, details=${ `details` }"
    }
    
    class ContentScanner(
        val `reason`: ErrorReason, 
        val `info`: kotlin.String
        ) : ClientException() {
        override val message
            get() = "reason=${ `reason` }, info=${ `info` }"
    }
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ClientException> {
        override fun lift(error_buf: RustBuffer.ByValue): ClientException = FfiConverterTypeClientError.lift(error_buf)
    }
}
