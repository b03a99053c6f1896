/*
 * Sealed family of exceptions for bundle export failures. Four subclasses wrap a msg and report it
 * as "msg=" plus the text, so msg "locked" gives the message "msg=locked". StoreEmpty and
 * InvalidBackup carry nothing and report an empty message. The companion ErrorHandler lifts an
 * error buffer into one of these through FfiConverterTypeBundleExportError, so it can serve as a
 * call's error handler.
 */
package org.gallarel.rustcomponents.sdk

sealed class BundleExportException: kotlin.Exception() {
    
    class OpenStoreException(
        val `msg`: kotlin.String
        ) : BundleExportException() {
        override val message
            get() = "msg=${ `msg` }"
    }
    
    class StoreException(
        val `msg`: kotlin.String
        ) : BundleExportException() {
        override val message
            get() = "msg=${ `msg` }"
    }
    
    class SecretException(
        val `msg`: kotlin.String
        ) : BundleExportException() {
        override val message
            get() = "msg=${ `msg` }"
    }
    
    class StoreEmpty() : BundleExportException() {
        override val message
            get() = ""
    }
    
    class Json(
        val `msg`: kotlin.String
        ) : BundleExportException() {
        override val message
            get() = "msg=${ `msg` }"
    }
    
    class InvalidBackup() : BundleExportException() {
        override val message
            get() = ""
    }
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<BundleExportException> {
        override fun lift(error_buf: RustBuffer.ByValue): BundleExportException = FfiConverterTypeBundleExportError.lift(error_buf)
    }
}
