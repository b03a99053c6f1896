package org.gallarel.rustcomponents.sdk

/**
 * An error from the sliding sync internal client.
 */
sealed class SlidingSyncException() : Exception() {
    
    /**
     * The sliding sync returned a bad response.
     */
    class BadResponse(
        val msg: String) : SlidingSyncException() {
        /**
         * The message is only the Rust-side text after a "msg=" prefix, so it does not name the
         * variant.
         */
        override val message
            get() = "msg=${ msg }"
    }
    
    /**
     * A required field was missing while building.
     */
    class BuildMissingField(
        val msg: String) : SlidingSyncException() {
        override val message
            get() = "msg=${ msg }"
    }
    
    /**
     * The request generator has not been initialized.
     */
    class RequestGeneratorHasNotBeenInitialized(
        val msg: String) : SlidingSyncException() {
        override val message
            get() = "msg=${ msg }"
    }
    
    /**
     * Invalid sliding sync range.
     */
    class InvalidRange(
        
        val start: kotlin.UInt, 
        val end: kotlin.UInt) : SlidingSyncException() {
        /**
         * Both bounds are shown in the message, for example "start=5, end=10".
         */
        override val message
            get() = "start=${ start }, end=${ end }"
    }
    
    /**
     * The internal channel is broken.
     */
    class InternalChannelIsBroken() : SlidingSyncException() {
        override val message
            get() = ""
    }
    
    /**
     * Any other error.
     */
    class Unknown(
        val error: String) : SlidingSyncException() {
        override val message
            get() = "error=${ error }"
    }
    
    /**
     * Turns the error buffer from a failed Rust call into one of the subclasses above.
     * FfiConverterTypeSlidingSyncError picks which subclass.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SlidingSyncException> {
        override fun lift(error_buf: RustBuffer.ByValue): SlidingSyncException = 
            FfiConverterTypeSlidingSyncError.lift(error_buf)
        }
    }
