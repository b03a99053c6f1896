/*
 * Errors from logging in by QR code. No variant takes a message, and each one overrides message
 * with a constant getter, so the type, not the text, tells the cases apart.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The base Exception is built with no message, so its own message would be null; the overrides
 * below replace that with a non-null constant.
 */
sealed class HumanQrLoginException: kotlin.Exception() {
    
    /**
     * The variants have empty parameter lists but are classes, not objects, so each throw creates
     * a new instance with its own stack trace.
     */
    class LinkingNotSupported() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class Cancelled() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class Expired() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class ConnectionInsecure() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class Declined() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class Unknown() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class SlidingSyncNotAvailable() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class OAuthMetadataInvalid() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class OtherDeviceNotSignedIn() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class CheckCodeAlreadySent() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class CheckCodeCannotBeSent() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class ContinuationAlreadySent() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class ContinuationCannotBeSent() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class NotFound() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    class UnsupportedQrCodeType() : HumanQrLoginException() {
        override val message
            get() = ""
    }
    
    /**
     * Converts a native error buffer into one of the fifteen variants through
     * FfiConverterTypeHumanQrLoginError. Passing this companion as a call's error handler makes
     * such failures surface as these exceptions.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<HumanQrLoginException> {
        override fun lift(error_buf: RustBuffer.ByValue): HumanQrLoginException = FfiConverterTypeHumanQrLoginError.lift(error_buf)
    }
}
