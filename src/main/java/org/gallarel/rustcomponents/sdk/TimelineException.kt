/*
 * Defines the error variants raised by timeline calls, each carrying a message, and lifts them
 * from a Rust error buffer.
 */
package org.gallarel.rustcomponents.sdk

sealed class TimelineException(message: String) : Exception(message) {
    // Each variant is a nested class
    class MissingMediaInfoField(message: String) : TimelineException(message) {

    }
    class InvalidMediaInfoField(message: String) : TimelineException(message) {

    }


    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<TimelineException> {
        /**
         * Decoding is delegated to FfiConverterTypeTimelineError, which picks the variant by the
         * buffer's integer tag.
         */
        override fun lift(error_buf: RustBuffer.ByValue): TimelineException = FfiConverterTypeTimelineError.lift(error_buf)
    }
}
