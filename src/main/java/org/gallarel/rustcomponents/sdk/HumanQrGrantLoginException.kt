/*
 * Errors from granting a login by QR code. Every variant passes its message string to the base
 * Exception, and ErrorHandler turns a native error buffer into the matching subclass.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The class is sealed, so a when over its twelve variants can be exhaustive without an else
 * branch.
 */
sealed class HumanQrGrantLoginException(message: String): kotlin.Exception(message) {
    
    class DeviceIdAlreadyInUse(message: String) : HumanQrGrantLoginException(message)
    
    class InvalidCheckCode(message: String) : HumanQrGrantLoginException(message)
    
    class UnsupportedProtocol(message: String) : HumanQrGrantLoginException(message)
    
    class MissingSecretsBackup(message: String) : HumanQrGrantLoginException(message)
    
    class NotFound(message: String) : HumanQrGrantLoginException(message)
    
    class Unknown(message: String) : HumanQrGrantLoginException(message)
    
    class DeviceNotFound(message: String) : HumanQrGrantLoginException(message)
    
    class OtherDeviceAlreadySignedIn(message: String) : HumanQrGrantLoginException(message)
    
    class Cancelled(message: String) : HumanQrGrantLoginException(message)
    
    class Expired(message: String) : HumanQrGrantLoginException(message)
    
    class ConnectionInsecure(message: String) : HumanQrGrantLoginException(message)
    
    class UnsupportedQrCodeType(message: String) : HumanQrGrantLoginException(message)
    
    /**
     * The companion doubles as the error handler, so async calls pass
     * HumanQrGrantLoginException.ErrorHandler directly. Lifting is delegated entirely to
     * FfiConverterTypeHumanQrGrantLoginError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<HumanQrGrantLoginException> {
        override fun lift(error_buf: RustBuffer.ByValue): HumanQrGrantLoginException = FfiConverterTypeHumanQrGrantLoginError.lift(error_buf)
    }
}
