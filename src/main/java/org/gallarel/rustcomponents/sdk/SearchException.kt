/*
 * Errors a search call can raise, lifted from a native error buffer through the companion
 * ErrorHandler.
 */
package org.gallarel.rustcomponents.sdk

sealed class SearchException: kotlin.Exception() {
    
    class IndexException(
        val `v1`: kotlin.String
        ) : SearchException() {
        /**
         * The message shows only v1, in the form v1=text.
         */
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class EventLoadException(
        val `v1`: kotlin.String
        ) : SearchException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    /**
     * Passed to uniffiRustCallWithError; lift decodes the buffer with FfiConverterTypeSearchError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SearchException> {
        override fun lift(error_buf: RustBuffer.ByValue): SearchException = FfiConverterTypeSearchError.lift(error_buf)
    }
}
