/*
 * Groups dehydration failures into a sealed exception hierarchy whose subclasses carry only a
 * message, so callers catch one base type and branch on the subclass.
 */
package org.gallarel.rustcomponents.sdk

sealed class DehydratedDeviceException(message: String): kotlin.Exception(message) {
    
        class NotLoggedIn(message: String) : DehydratedDeviceException(message)
        
        class InvalidPickleKey(message: String) : DehydratedDeviceException(message)
        
        class SecretStorage(message: String) : DehydratedDeviceException(message)
        
        class Sdk(message: String) : DehydratedDeviceException(message)
        
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<DehydratedDeviceException> {
        /**
         * Which subclass comes back is decided by FfiConverterTypeDehydratedDeviceError from the
         * buffer contents.
         */
        override fun lift(error_buf: RustBuffer.ByValue): DehydratedDeviceException = FfiConverterTypeDehydratedDeviceError.lift(error_buf)
    }
}
